/*
 * Holds one course banner: its id, course id, title, banner image and jump path, as public fields
 * read through getters, with no setters or checks.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

public class CourseBanner extends BaseData {
    public String title;
    public String bannerImage;
    public int id;
    public int courseId;
    public String jumpPath;

    public String getBannerImage() {
        return this.bannerImage;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public int getId() {
        return this.id;
    }

    public String getJumpPath() {
        return this.jumpPath;
    }

    public String getTitle() {
        return this.title;
    }
}
