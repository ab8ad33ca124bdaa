/*
 * Lets the user edit reminder thresholds for temperature, rain, humidity and wind, plus an on/off
 * flag for each, and keeps them as one RemindSetting serialized to JSON in preferences under
 * "remindSettingJson". initData seeds defaults on a first run, loads the stored JSON into the
 * shared setting field and pushes it into the views through showSetting. A switch tap changes
 * setting and redraws that switch at once. Typed numbers only reach setting when saveSettings
 * reads them back from the EditTexts. On a first run confirm opens MainActivity; otherwise back or
 * confirm saves and finishes the activity, and confirm also sets RESULT_OK.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PrefUtils;
import app.util.ScreenUtil;
import app.util.ToastUtil;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.RemindSetting;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RemindSettingFragment extends BaseFragment {

    @BindView(R.id.tv_title) public TextView tvTitle;

    @BindView(R.id.tv_loc) public TextView tvLoc;

    @BindView(R.id.iv_switch_temp) public ImageView ivSwitchTemp;

    @BindView(R.id.tv_switch_temp) public TextView tvSwitchTemp;

    @BindView(R.id.et_temp_high) public EditText etTempHigh;

    @BindView(R.id.et_temp_low) public EditText etTempLow;

    @BindView(R.id.iv_switch_rain) public ImageView ivSwitchRain;

    @BindView(R.id.tv_switch_rain) public TextView tvSwitchRain;

    @BindView(R.id.et_rain_12) public EditText etRain12;

    @BindView(R.id.et_rain_24) public EditText etRain24;

    @BindView(R.id.iv_switch_humidity) public ImageView ivSwitchHumidity;

    @BindView(R.id.tv_switch_humidity) public TextView tvSwitchHumidity;

    @BindView(R.id.et_humidity) public EditText etHumidity;

    @BindView(R.id.iv_switch_wind) public ImageView ivSwitchWind;

    @BindView(R.id.tv_switch_wind) public TextView tvSwitchWind;

    @BindView(R.id.et_wind) public EditText etWind;

    @BindView(R.id.v_cutout) public View vCutout;

    /**
     * The one object that every handler edits and that saveSettings writes out; initData may
     * replace it with the object parsed from stored JSON, so nothing should hold on to the earlier
     * instance.
     */
    public RemindSetting setting = new RemindSetting();

    /**
     * Set only in initData when the preference reports a first run; it chooses the back and
     * confirm routes and stops interceptsBackPress from saving.
     */
    public boolean firstTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remind_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // first launch: store the default thresholds
        if (PrefUtils.getBoolean(context, "isFirstTime", true)) {

            // Defaults are written to preferences before the read below, so on a first run the
            // JSON parsed at the end of initData is these defaults.
            saveDefaults();
            firstTime = true;
            // The spacer is sized to the status bar height only on the first-run path.
            vCutout.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
        }

        tvTitle.setText("提醒设置");
        tvLoc.setText(MyApp.getCurrLocation().getCity() + MyApp.getCurrLocation().getDistrict());

        String savedSettingJson = PrefUtils.getString(context, "remindSettingJson");

        // A non-empty stored JSON replaces the field; otherwise the RemindSetting created with the
        // field is shown as is.
        if (!savedSettingJson.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<RemindSetting>() {}.getType();
            setting = gson.fromJson(savedSettingJson, type);
        }

        showSetting(setting);
    }

    @Override
    public boolean interceptsBackPress() {

        // Returns false in every case; only a visit that is not the first run saves the typed
        // values first.
        if (!firstTime) saveSettings();

        return false;
    }

    @OnClick({
            R.id.iv_back, R.id.btn_confirm, R.id.iv_switch_temp, R.id.iv_switch_rain,
            R.id.iv_switch_humidity, R.id.iv_switch_wind
    })
    public void onViewClicked(View v) {

        boolean enabled;

        switch (v.getId()) {
            case R.id.iv_back:

                // A first run only pops this fragment off the back stack and does not save the
                // typed numbers, though saveDefaults has already stored the defaults.
                if (firstTime) {
                    getFragmentManager().popBackStack();
                } else {
                    saveSettings();
                    activity.finish();
                }

                break;
            case R.id.btn_confirm:
                // Saves on both routes before the activity finishes, so the stored JSON holds
                // whatever the fields showed at confirm time.
                saveSettings();

                if (firstTime) {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    // Reports success to the activity that started this one; the intent carries no
                    // extras.
                    activity.setResult(Activity.RESULT_OK, intent);
                }

                activity.finish();

                break;
            case R.id.iv_switch_temp:
                // Flips the flag in setting and redraws only this switch; the change stays in
                // memory until saveSettings writes it.
                enabled = !setting.isEnableTempRemind();
                setting.setEnableTempRemind(enabled);
                updateSwitch(enabled, v, tvSwitchTemp);
                break;
            case R.id.iv_switch_rain:

                enabled = !setting.isEnableRainRemind();
                setting.setEnableRainRemind(enabled);
                updateSwitch(enabled, v, tvSwitchRain);
                break;
            case R.id.iv_switch_humidity:
                enabled = !setting.isEnableHumidityRemind();
                setting.setEnableHumidityRemind(enabled);
                updateSwitch(enabled, v, tvSwitchHumidity);
                break;
            case R.id.iv_switch_wind:
                enabled = !setting.isEnableWindRemind();
                setting.setEnableWindRemind(enabled);
                updateSwitch(enabled, v, tvSwitchWind);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sets the drawable, the label text and its colour together for one flag, so the image and its
     * label always match the given state.
     */
    private void updateSwitch(boolean enabled, View iv, TextView tv) {

        if (enabled) {
            iv.setBackgroundResource(R.drawable.icon_switch_open);
            tv.setText("已开启");
            tv.setTextColor(Color.parseColor("#42B78D"));
        } else {
            iv.setBackgroundResource(R.drawable.icon_switch_close);
            tv.setText("已关闭");
            tv.setTextColor(Color.parseColor("#656565"));
        }
    }

    /**
     * Pushes every flag and number from the given object into the views; numbers go through
     * String.valueOf, so a stored 0 shows as "0" rather than an empty field.
     */
    private void showSetting(RemindSetting setting) {

        updateSwitch(setting.isEnableTempRemind(), ivSwitchTemp, tvSwitchTemp);
        updateSwitch(setting.isEnableRainRemind(), ivSwitchRain, tvSwitchRain);

        updateSwitch(
                setting.isEnableHumidityRemind(), ivSwitchHumidity, tvSwitchHumidity);

        updateSwitch(setting.isEnableWindRemind(), ivSwitchWind, tvSwitchWind);

        etTempHigh.setText(String.valueOf(setting.getMaxTemp()));
        etTempLow.setText(String.valueOf(setting.getMinTemp()));

        etRain12.setText(String.valueOf(setting.getRain12()));
        etRain24.setText(String.valueOf(setting.getRain24()));
        etHumidity.setText(String.valueOf(setting.getHumidity()));
        etWind.setText(String.valueOf(setting.getWind()));
    }

    /**
     * An empty or blank field reads as 0, and so does text that is not a whole number, such as
     * "3.5" or "-".
     */
    private int readInt(EditText et) {

        // Trimming lets "  12 " read as 12.
        String s = et.getText().toString().trim();

        try {
            return s.isEmpty() ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reads all six numbers back through readInt, so unparseable text is stored as 0, then writes
     * the whole setting, flags included, as JSON over the previous value and shows a toast.
     */
    private void saveSettings() {
        setting.setMaxTemp(readInt(etTempHigh));
        setting.setMinTemp(readInt(etTempLow));
        setting.setRain12(readInt(etRain12));
        setting.setRain24(readInt(etRain24));
        setting.setHumidity(readInt(etHumidity));
        setting.setWind(readInt(etWind));

        Gson gson = new Gson();
        String settingJson = gson.toJson(setting);
        PrefUtils.putString(context, "remindSettingJson", settingJson);
        ToastUtil.show("设置成功");
    }

    /**
     * Fills the shared setting with starting values (35 and 0 for temperature, 20 and 25 for the
     * two rain fields, 35 for humidity, 8 for wind) with all four reminders on, and stores it
     * without a toast.
     */
    private void saveDefaults() {

        setting.setMaxTemp(35);
        setting.setMinTemp(0);
        setting.setRain12(20);
        setting.setRain24(25);
        setting.setHumidity(35);
        setting.setWind(8);

        setting.setEnableTempRemind(true);
        setting.setEnableRainRemind(true);
        setting.setEnableHumidityRemind(true);
        setting.setEnableWindRemind(true);

        Gson gson = new Gson();
        String settingJson = gson.toJson(setting);
        PrefUtils.putString(context, "remindSettingJson", settingJson);
    }
}
