/*
 * Holds the short-video catalogue as static state built from the JSON string dspData, with dspUrl
 * as the base of every media path. initData splits top-level "_"-separated lists and per-category
 * keys into maps keyed "type"+i. curType, curTypeS and curTypeSS select the current category,
 * subcategory and episode group, and the resolver methods index these arrays with them.
 * getVideoList and getCspVideoUrl build image and video URLs from those prefixes and cache lists
 * in urlMap. The csp lookups read nested "csp"+curType objects lazily, and createVideoThumbnail
 * grabs and scales a first frame.
 */
package com.ycbjie.dsp;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore.Images;

import com.yc.video.config.VideoInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DspCC {
    //当前data分类
    static public int curType;
    //当前子分类
    static public int curTypeS;
    //当前子分类的第二分类
    static public int curTypeSS;
    /**
     * Raw JSON set by EGMessageCC; initData must run after it is filled in.
     */
    static public String dspData = "";
    static public String dspUrl = "";
    //默认css json子分类个数
    static public Map<String, String[]> dataTypeSCountMap = new HashMap<String, String[]>();
    //默认css json子分类名称
    static public Map<String, String[]> dataTypeSNameMap = new HashMap<String, String[]>();
    //默认css json  子名称对应的资源名称
    static public Map<String, String[]> dataTypeSResMap = new HashMap<String, String[]>();
    //默认css json  是否要随机
    static public Map<String, String[]> dataTypeSRandomMap = new HashMap<String, String[]>();

    //默认css json的 分类名称
    static public String[] dataTypeNameList = new String[0];
    //默认css json的 分类第二名称
    static public String[] dataTypeFragmentList = new String[0];
    //默认css json的 资源前缀名称
    static public String[] dataTypeResList = new String[0];

    //csp 中的url缓存
    static public Map<String, List<VideoInfoBean>> urlMap = new HashMap<String, List<VideoInfoBean>>();
    //csp json  集数名称对应的资源名称
    static public Map<String, String[]> dataCspResTypeMap = new HashMap<String, String[]>();
    //csp json  集数名称
    static public Map<String, String[]> dataCspJishuMap = new HashMap<String, String[]>();
    // 存储json数据
    public static JSONObject alldata;

    //当前分类资源前缀
    public static String resType() {
        // curType must be a valid index; before initData parses anything the array is empty.
        return dataTypeResList[curType];
    }

    //当前子分类资源前缀
    public static String resTypes() {
        // Requires initData to have stored "typeRes"+curType, or get returns null and indexing
        // fails.
        return dataTypeSResMap.get("type" + curType)[curTypeS];
    }

    //当前子分类的子分类资源前缀
    public static String resTypess(int position) {

        // With curType 2 and curTypeS 1, the key is "dataCspResTypeMap_2_1", filled on first use
        // from csp2.typeRes1 split on "_".
        if (dataCspResTypeMap.containsKey("dataCspResTypeMap_" + curType + "_" + curTypeS)) {
            return dataCspResTypeMap.get("dataCspResTypeMap_" + curType + "_" + curTypeS)[position];
        } else {
            try {
                String[] res = alldata.getJSONObject("csp" + curType).getString("typeRes" + curTypeS).split("_");
                dataCspResTypeMap.put("dataCspResTypeMap_" + curType + "_" + curTypeS, res);
                return res[position];
            } catch (JSONException e) {
                // A failed lookup is not cached, so the next call reads the JSON again.
                return null;
            }
        }
    }

    public static void initData() {

        try {
            // If any of the three top-level keys is missing, the method returns before any
            // per-category maps are filled.
            alldata = new JSONObject(dspData);
            dataTypeNameList = alldata.getString("typeN").split("_");
            dataTypeFragmentList = alldata.getString("typeFragment").split("_");
            dataTypeResList = alldata.getString("typeRes").split("_");
        } catch (JSONException e) {
            return;
        }
        // Indices 0 to 49 are tried independently, so gaps are allowed; maps are never cleared, so
        // entries from an earlier call stay unless overwritten.
        for (int i = 0; i < 50; i++) {

            try {
                String count = alldata.getString("count" + i);
                dataTypeSCountMap.put("type" + i, count.split("_"));
            } catch (JSONException e) {
            }
            ;

            try {
                String name = alldata.getString("typeN" + i);
                dataTypeSNameMap.put("type" + i, name.split("_"));
            } catch (JSONException e) {
            }
            ;

            try {
                String res = alldata.getString("typeRes" + i);
                dataTypeSResMap.put("type" + i, res.split("_"));
            } catch (JSONException e) {
            }
            ;

            try {
                String res = alldata.getString("typeRandom" + i);
                dataTypeSRandomMap.put("type" + i, res.split("_"));
            } catch (JSONException e) {
            }
            ;
        }
    }

    //当前分类子分类名称
    public static String[] getSubTypeNameList() {
        return dataTypeSNameMap.get("type" + curType);
    }

    //当前分类子分类视频url
    public static List<VideoInfoBean> getVideoList(boolean isRandom) {

        // The cache key joins both prefixes, e.g. "urla_b"; passing true rebuilds the list and
        // replaces the cached one.
        if (urlMap.containsKey("url" + resType() + "_" + resTypes())) {

            if (isRandom) { //刷新
                ;
            } else { //不刷新
                return urlMap.get("url" + resType() + "_" + resTypes());
            }

        }

        List<VideoInfoBean> videoData = new ArrayList<>();
        // The count string must parse as an integer, or parseInt throws NumberFormatException.
        int video_count = Integer.parseInt(dataTypeSCountMap.get("type" + curType)[curTypeS]);

        for (int ii = 0; ii < video_count; ii++) {
            // With prefixes a and b and ii 0, the paths are <dspUrl>/image_a_b_0.jpg and
            // <dspUrl>/video_a_b_0.mp4.
            String iurl = dspUrl + "/image_" + resType() + "_" + resTypes() + "_" + (ii) + ".jpg";
            String vurl = dspUrl + "/video_" + resType() + "_" + resTypes() + "_" + (ii) + ".mp4";
            VideoInfoBean videoInfo = new VideoInfoBean("", iurl, vurl);
            videoData.add(videoInfo);
        }

        // Only the exact string "1" enables shuffling for a subcategory.
        if (dataTypeSRandomMap.get("type" + curType)[curTypeS].equals("1")) {
            Collections.shuffle(videoData);
        }
        urlMap.put("url" + resType() + "_" + resTypes(), videoData);

        return videoData;
    }

    //当前分类子分类视频url
    public static String getCspVideoUrl(int pos) {
        // With prefixes a, b and c and pos 3, the path is <dspUrl>/video_a_b_c_3.mp4; if resTypess
        // returns null, the text "null" is embedded instead.
        String vurl = dspUrl + "/video_" + resType() + "_" + resTypes() + "_" + resTypess(curTypeSS) + "_" + (pos) + ".mp4";
        return vurl;
    }

    //当前分类子分类名称
    public static String[] getCspSubTypeNameList() {

        // Cached per category and subcategory in the same way as resTypess.
        if (dataCspJishuMap.containsKey("dataCspJishuMap_" + curType + "_" + curTypeS)) {
            return dataCspJishuMap.get("dataCspJishuMap_" + curType + "_" + curTypeS);
        } else {
            try {
                String[] name = alldata.getJSONObject("csp" + curType).getString("tName" + curTypeS).split("_");
                dataCspJishuMap.put("dataCspJishuMap_" + curType + "_" + curTypeS, name);
                return name;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    //当前分类子分类的集数个数
    public static String[] getCspSubTypeCountList() {
        // Not cached, so the nested JSON is read again on every call.
        try {
            String[] count = alldata.getJSONObject("csp" + curType).getString("tCount" + curTypeS).split("_");
            return count;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 获取视频封面
     *
     * @return Bitmap 图片
     */
    public static Bitmap createVideoThumbnail(String videoPath, int kind) {

        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // Network schemes use the overload that takes a header map, here empty; anything else
            // is treated as a local path.
            if (videoPath.startsWith("http://") || videoPath.startsWith("https://") || videoPath.startsWith("widevine://")) {

                Map<String, String> headers = new Hashtable<String, String>();
                retriever.setDataSource(videoPath, headers);
            } else {
                retriever.setDataSource(videoPath);
            }
            // Takes the sync frame closest to time 0.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in finally so the retriever is released whether or not a frame was read.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Null when the source could not be opened or yielded no frame.
        if (bitmap == null) return null;

        if (kind == Images.Thumbnails.MINI_KIND) {
            // Scale down the bitmap if it is bigger than we need.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The longest side is capped at 512 with aspect ratio kept: 1920x1080 gives scale
            // 0.2667, so the result is 512x288.
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;

                int w = Math.round(scale * width);
                int h = Math.round(scale * height);

                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == Images.Thumbnails.MICRO_KIND) {
            // Scale down the bitmap if it is bigger than we need.

            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        return bitmap;
    }
}
