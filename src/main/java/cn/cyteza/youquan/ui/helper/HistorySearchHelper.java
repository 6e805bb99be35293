/*
 * Keeps the search history as a JSON array string in shared preferences. saveSearchKey reads the
 * current list through getSearchKeys, moves the key to the front, trims the list to MAX_COUNT and
 * writes it back. clearSearchKeys stores an empty string, which getSearchKeys reads as no history.
 */
package cn.cyteza.youquan.ui.helper;

import android.text.TextUtils;

import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.youquan.biz.SharePrefData;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：最新的关键字在前，每个关键字只存一次，最多 MAX_COUNT 个，保存在偏好设置中。
 */
public class HistorySearchHelper {
    private static final String KEY = "search_history";
    private static final int MAX_COUNT = 10;

    public static void saveSearchKey(String searchKey) {
        // Null or empty keys are never stored.
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        List<String> keys = getSearchKeys();
        // Removing first makes a repeated search move to the front instead of appearing twice; for
        // example [b, a] with a saved becomes [a, b].
        keys.remove(searchKey);
        keys.add(0, searchKey);
        // With ten stored and a new key the list reaches eleven, and the oldest, last entry is
        // dropped.
        while (keys.size() > MAX_COUNT) {
            keys.remove(keys.size() - 1);
        }
        SharePrefData.saveStrToPref(APPApplication.getInstance(), KEY, new JSONArray(keys).toString());
    }

    public static List<String> getSearchKeys() {
        List<String> keys = new ArrayList<>();
        String saved = SharePrefData.getStrFromPref(APPApplication.getInstance(), KEY);
        if (!TextUtils.isEmpty(saved)) {
            try {
                JSONArray array = new JSONArray(saved);
                for (int i = 0; i < array.length(); i++) {
                    keys.add(array.getString(i));
                }
            } catch (JSONException e) {
                // A parse failure is only logged; keys read before it are kept, so an unreadable
                // value gives an empty list.
                e.printStackTrace();
            }
        }
        return keys;
    }

    public static void clearSearchKeys() {
        SharePrefData.saveStrToPref(APPApplication.getInstance(), KEY, "");
    }
}
