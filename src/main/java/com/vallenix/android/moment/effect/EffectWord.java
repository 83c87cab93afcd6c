/*
 * Models a keyword delivered by the server together with its effect id. A static table maps each
 * effect id to the resource that EffectViewManager plays for it.
 */
package com.vallenix.android.moment.effect;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;

import java.util.HashMap;
import java.util.Map;

public class EffectWord extends BaseData {
    public String word;
    public int effectId;
    /**
     * The value's type picks the renderer. An Integer drawable id gives a falling view, and a
     * String is an SVGA asset name. Ids 1 to 12 and 14 to 29 have entries; 13 and any other id
     * have none, so a word with such an id shows nothing.
     */
    public static final Map<Integer, Object> numberResMap;

    static {
        numberResMap = new HashMap<>();
        numberResMap.put(1, R.drawable.moment_effect_green_xingce);
        numberResMap.put(2, "moment_jiangbei.svga");
        numberResMap.put(3, "moment_taiyangshu.svga");
        numberResMap.put(4, "moment_suanzhu.svga");
        numberResMap.put(5, R.drawable.moment_effect_red_essay);
        numberResMap.put(6, R.drawable.moment_effect_980);
        numberResMap.put(7, "moment_jingpinban.svga");
        numberResMap.put(8, "moment_robot_vallenix.svga");
        numberResMap.put(9, "moment_vallenix.svga");
        numberResMap.put(10, "moment_gaozhao.svga");
        numberResMap.put(11, "moment_xiaolong.svga");
        numberResMap.put(12, R.drawable.moment_effect_universal_end);
        numberResMap.put(14, R.drawable.moment_effect_exam_success);
        numberResMap.put(15, R.drawable.moment_effect_serve_people);
        numberResMap.put(16, R.drawable.moment_effect_money_noend);
        numberResMap.put(17, R.drawable.moment_effect_delicious);
        numberResMap.put(18, R.drawable.moment_effect_shangan);
        numberResMap.put(19, R.drawable.moment_effect_tiefanwan);

        numberResMap.put(20, "moment_kaoshen.svga");
        numberResMap.put(21, R.drawable.moment_effect_baoyou);
        numberResMap.put(22, "moment_jinli.svga");
        numberResMap.put(23, R.drawable.moment_effect_75);
        numberResMap.put(24, "moment_mengyuan.svga");
        numberResMap.put(25, "moment_niejia.svga");
        numberResMap.put(26, "moment_yuandong.svga");

        numberResMap.put(27, R.drawable.moment_effect_blue_shizheng);

        numberResMap.put(28, R.drawable.moment_effect_green5000);
        numberResMap.put(29, "moment_newyear.svga");
    }

}
