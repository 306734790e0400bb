package com.galnovo.rtoandfuel;

import android.content.Context;

import com.mukesh.tinydb.TinyDB;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCelebInfo;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCity;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelRcCelebInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved location, fuel prices, the chosen celebrity category and the list caches, all kept in
 * TinyDB. Getters give "" or 0 for a missing value and an empty list for a missing list. The three
 * list caches use their own key prefix, so a key given to one never reads another's list.
 */
public class Prefrence {
    private static final String KEY_STATE = "state";
    private static final String KEY_PETROL = "petrol";
    private static final String KEY_DIESEL = "diesel";
    private static final String KEY_CELEB_ID = "celeb_id";
    private static final String KEY_CELEB_NAME = "celeb_name";
    private static final String PREFIX_STATE_LIST = "state_list_";
    private static final String PREFIX_CELEB = "celeb_list_";
    private static final String PREFIX_CELEB_RC = "celeb_rc_";

    public static String getState(Context context) {
        return new TinyDB(context).getString(KEY_STATE);
    }

    public static void saveState(Context context, String state) {
        new TinyDB(context).putString(KEY_STATE, state);
    }

    public static String getPetrol(Context context) {
        return new TinyDB(context).getString(KEY_PETROL);
    }

    public static void savePetrol(Context context, String petrol) {
        new TinyDB(context).putString(KEY_PETROL, petrol);
    }

    public static String getDiesel(Context context) {
        return new TinyDB(context).getString(KEY_DIESEL);
    }

    public static void saveDiesel(Context context, String diesel) {
        new TinyDB(context).putString(KEY_DIESEL, diesel);
    }

    public static List<ModelCity> getStateList(Context context, String key) {
        return getList(context, PREFIX_STATE_LIST + key, ModelCity.class);
    }

    public static void saveStateList(Context context, List<ModelCity> list, String key) {
        putList(context, PREFIX_STATE_LIST + key, list);
    }

    public static int getCelebId(Context context) {
        return new TinyDB(context).getInt(KEY_CELEB_ID);
    }

    public static void saveCelebId(Context context, int id) {
        new TinyDB(context).putInt(KEY_CELEB_ID, id);
    }

    public static String getCelebName(Context context) {
        return new TinyDB(context).getString(KEY_CELEB_NAME);
    }

    public static void saveCelebName(Context context, String name) {
        new TinyDB(context).putString(KEY_CELEB_NAME, name);
    }

    /**
     * key is the category id as text.
     */
    public static List<ModelCelebInfo> getCeleb(Context context, String key) {
        return getList(context, PREFIX_CELEB + key, ModelCelebInfo.class);
    }

    public static void saveCeleb(Context context, List<ModelCelebInfo> list, String key) {
        putList(context, PREFIX_CELEB + key, list);
    }

    /**
     * key is the last four characters of the plate.
     */
    public static List<ModelRcCelebInfo> getCelebRC(Context context, String key) {
        return getList(context, PREFIX_CELEB_RC + key, ModelRcCelebInfo.class);
    }

    public static void saveCelebRC(Context context, List<ModelRcCelebInfo> list, String key) {
        putList(context, PREFIX_CELEB_RC + key, list);
    }

    private static <T> List<T> getList(Context context, String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Object item : new TinyDB(context).getListObject(key, type)) {
            list.add(type.cast(item));
        }
        return list;
    }

    /**
     * A null list is stored as an empty one.
     */
    private static void putList(Context context, String key, List<?> list) {
        ArrayList<Object> items = new ArrayList<>();
        if (list != null) {
            items.addAll(list);
        }
        new TinyDB(context).putListObject(key, items);
    }
}
