/*
 * Declares four character categories: letter, digit, Chinese and other.
 */
package com.vallenix.android.common.util;

public enum CharUtils$CharType {
    LETTER, DIGIT, CHINESE, OTHER;
}
