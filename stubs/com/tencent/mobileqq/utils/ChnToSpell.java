// Stand-in for the host app's ChnToSpell: the pinyin of Chinese text (pinyin4j), other characters kept as they are.
package com.tencent.mobileqq.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ChnToSpell {

    private static final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    static {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    // type 1: the full lower-case pinyin ("北京" -> "beijing"); type 2: the first letter of each character's pinyin ("bj").
    // Readings come from the library's word list where a word matches ("重庆" -> "chongqing"), else a character's first.
    public static String toSpell(String text, int type) {
        try {
            if (type != 2) {
                return PinyinHelper.toHanYuPinyinString(text, format, "", true);
            }
            StringBuilder initials = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                // the spelling of the text from here on starts with this character's
                initials.append(PinyinHelper.toHanYuPinyinString(text.substring(i), format, "", true).charAt(0));
            }
            return initials.toString();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }
}
