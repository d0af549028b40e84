/*
 * Orders SortModel items by sort letter in ascending order with "#" last: for example, "B" comes
 * before "C", "#" comes after "Z", and equal letters compare as 0.
 */
package com.android.ifm.facaishu.util;

import com.android.ifm.facaishu.entity.SortModel;

import java.util.Comparator;

/**
 * 拼音的比较器
 */
public class PinyinUtil implements Comparator<SortModel> {
    @Override
    public int compare(SortModel o1, SortModel o2) {

        //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        //按升序来排列的，"#"排在最后
        return o1.getSortLetters().equals(o2.getSortLetters()) ? 0 : o2.getSortLetters().equals("#") ? -1 : o1.getSortLetters().equals("#") ? 1 : o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
