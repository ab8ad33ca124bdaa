package app.data;

/**
 * 存储用的键名
 */
public class PrefKeys {
    //用户id
    public static final String keyUserId = "userId";
    /**
     * 是否为首次使用
     */
    public static final String keyFirstTime = "isFirstTime";
    /**
     * 用户是否同意隐私政策
     */
    public static final String keyHasAgreePrivacy = "hasAgreePrivacy";
    /**
     * 是否已统计下载
     */
    public static final String keyHasStatDownload = "hasStatDownload";
    //选择的作物或经济作物/设备
    public static final String keyChoseProducts = "choseProducts";
    //当前的位置 - keyCurrLocationJson
    public static final String keyCurrLocationJson = "currLocationJson";
    //提醒设置的json
    public static final String keyRemindSettingJson = "remindSettingJson";
    //主界面的背景
    public static final String keyMainBgWeatherCode = "mainBgWeatherCode";
}
