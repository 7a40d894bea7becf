/*
 * Decides when rotating tip texts may be shown again and picks which texts to show, using the
 * rotation configuration from JsonConfigManager. canShowRotation compares the time saved by
 * saveShowTime with the configured interval, so callers are expected to call saveShowTime after
 * showing tips. getRotationText returns either all the configured texts or a random slice of them,
 * chosen by the current language.
 */
package com.fenrivel.android.avatalk.utils;

import android.text.TextUtils;

import com.fenrivel.android.avatalk.base.JsonConfigManager;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.model.config.RotationTips;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RotationUtils {
    private static final String KEY_SHOW_TIME = "ShowTime";
    /**
     * Created eagerly and returned by newInstance, so all callers share it; the class itself keeps
     * no state beyond the stored preference.
     */
    private static RotationUtils rotationUtils = new RotationUtils();

    public static RotationUtils newInstance() {
        return rotationUtils;
    }

    public boolean canShowRotation(){
        String lastDate = getLastShowTime();
        if(!TextUtils.isEmpty(lastDate)){
            Date date = TimeUtils.toDate(lastDate);
            // An empty or unparsable stored time allows showing.
            if(date != null){
                Date now = new Date();
                // The elapsed time is milliseconds divided by 1000, i.e. seconds, and it is
                // compared against getRotationInterval(); for example, with the default 3000, 2400
                // s since the last show returns false and 3100 s returns true.
                long minutes = (now.getTime()-date.getTime())/1000;
                if(minutes < getRotationInterval()){
                    return false;
                }
            }
        }
        return true;
    }

    private String getLastShowTime(){
        return SPUtils.getInstance().getString(KEY_SHOW_TIME);
    }

    public void saveShowTime(){
        // Stored as a formatted date-time string that canShowRotation later parses back with
        // TimeUtils.toDate.
        String time = TimeUtils.getCurrentTime(TimeUtils.DATE_FORMAT_YYYY_MM_DD_HMS);
        SPUtils.getInstance().put(KEY_SHOW_TIME, time);
    }

    public List<String> getRotationText(){
        RotationTips tips = JsonConfigManager.getInstance().getRotationTips();
        List<String> textList = new ArrayList<>();
        if(tips == null){
            return textList;
        }
        // Requires a non-empty text list and a positive random_slice; otherwise the list returned
        // is empty.
        if(tips != null && tips.getText() != null && tips.getText().size() > 0 && tips.getRandom_slice() > 0){
            // When there are no more texts than the slice size, every text is used in configured
            // order; for example, 3 texts with random_slice 5 returns all 3.
            if(tips.getText().size() <= tips.getRandom_slice()){
                for (RotationTips.Rotation rotation : tips.getText()) {
                    // Uses the English text when the current language is English, and the
                    // other-language text in every other case.
                    textList.add(LanguageUtil.getInstance().isEnglish() ? rotation.getEn_text() : rotation.getAr_text());
                }
            }else{
                // Otherwise, indices come from StringUtils.getRandomNumber(random_slice, size);
                // any out-of-range index is skipped, so fewer than random_slice texts may be
                // returned.
                for (Integer slice : StringUtils.getRandomNumber(tips.getRandom_slice(), tips.getText().size())) {
                    if(slice < 0 || slice >= tips.getText().size()){
                        continue;
                    }
                    RotationTips.Rotation rotation = tips.getText().get(slice);
                    textList.add(LanguageUtil.getInstance().isEnglish() ? rotation.getEn_text() : rotation.getAr_text());
                }
            }
        }
        return textList;
    }


    public int getRotationInterval(){
        RotationTips tips = JsonConfigManager.getInstance().getRotationTips();
        if(tips != null && tips.getInterval() > 0){
            return tips.getInterval();
        }
        // Used when there is no config or its interval is not positive.
        return 3000;
    }
}
