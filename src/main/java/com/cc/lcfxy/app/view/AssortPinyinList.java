/*
 * Groups cities into a HashList keyed by the uppercase initial of each city name, using the pinyin
 * of a leading Chinese character.
 */
package com.cc.lcfxy.app.view;

import com.cc.lcfxy.app.entity.City;
import com.cc.lcfxy.app.util.HashList;
import com.cc.lcfxy.app.util.KeySort;

import net.sourceforge.pinyin4j.PinyinHelper;

/***
 * 根据城市名称，排序和创建HashList
 */
public class AssortPinyinList {

    private HashList<String, City> hashList;

    public AssortPinyinList() {
        // The KeySort decides each City's group: its key is getFirstChar of the city's name.
        hashList = new HashList<String, City>(new KeySort<String, City>() {
            @Override
            public String getKey(City value) {
                return getFirstChar(value.getName());
            }
        });
    }

    /**
     * Uses the first character's pinyin initial when pinyin4j knows the character, for example a
     * reading "bei3" gives "B". Otherwise ASCII letters are uppercased by subtracting 32 ('a', 97,
     * becomes 'A', 65), and any other character gives "#". An empty name throws on charAt(0).
     */
    public String getFirstChar(String string) {
        char firstChar = string.charAt(0);
        String[] print = PinyinHelper.toHanyuPinyinStringArray(firstChar);
        String first = null;
        if (print == null) {
            if (firstChar >= 97 && firstChar <= 122) {
                firstChar -= 32;
            }
            if (firstChar >= 65 && firstChar <= 90) {
                first = String.valueOf(firstChar);
            } else {
                first = "#";
            }
        } else {
            first = String.valueOf((char) (print[0].charAt(0) - 32));
        }
        if (first == null) {
            first = "?";
        }
        return first;
    }

    public HashList<String, City> getHashList() {
        return hashList;
    }

}
