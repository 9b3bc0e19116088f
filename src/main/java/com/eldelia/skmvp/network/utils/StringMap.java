package com.eldelia.skmvp.network.utils;

import java.util.HashMap;

/** 请求参数，Retrofit要从父类读出泛型，所以必须写明 String,String */
public class StringMap extends HashMap<String, String> {
}
