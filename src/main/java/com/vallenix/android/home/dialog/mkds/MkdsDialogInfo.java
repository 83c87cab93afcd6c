package com.vallenix.android.home.dialog.mkds;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.home.dialog.image.ImageDialogInfo;

/** The mock exam (mkds) enrolment popup: its title and optional background image. */
public class MkdsDialogInfo extends BaseData {
    public String title;
    public ImageDialogInfo image;
}
