/*
 * Builds the camera settings list and sends each change to the camera through CameraManager.
 * initData merges the ordered setting definitions with the camera's current values into mData,
 * then adds fixed info and action rows. initView hands mData to a SettingAdapter, and initListener
 * reacts to taps by row type: 1 toggles a value, 2 opens a picker, and 3 asks to confirm a format
 * or reset. Each camera call shows the wait dialog, and when its callback arrives it updates the
 * row or shows a toast inside post. Leaving the page goes through exitSettingPage, and the page
 * finishes whatever that call reports.
 */
package tortenia.com.geek.ui.allwinner;

import android.util.Log;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aneka.gopluscampro.R;

import tortenia.com.CamApplication;
import tortenia.com.GPCamDemo.databinding.CommonListLayoutBinding;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.viidure.adapter.SettingAdapter;
import tortenia.com.viidure.adapter.SettingItemModel;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.dialog.BottomSelectDialog;
import tortenia.com.viidure.model.CameraParamValueModel;
import tortenia.com.viidure.model.CameraSettingModel;
import tortenia.com.viidure.utils.LogEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllwinnerSettingActivity extends AppActivity {

    private CommonListLayoutBinding mBinding;
    private SettingAdapter mAdapter;

    // 设置项数据列表
    public List<SettingItemModel> mData = new ArrayList<>();

    @Override
    public Object setLayout() {
        mBinding = CommonListLayoutBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * A setting gets a row only when it has both a definition in the sort map and a current value.
     * On a digital camera the mode decides which rows show. In record mode mic, rec_resolution and
     * rec_split_duration appear and photo_resolution is hidden; in photo mode it is the reverse.
     * The fixed rows follow in this order: Wi-Fi name, firmware version, format, reset.
     */
    @Override
    protected void initData() {
        List<CameraSettingModel> sortedSettings = getSortedCameraSettings();
        Map<String, Integer> currentValues = getCurrentSettingValues();

        for (CameraSettingModel settingModel : sortedSettings) {
            Integer valueId = currentValues.get(settingModel.name);
            // A null value means the camera reported no value under this name, so the row is left
            // out rather than shown with an unknown selection.
            if (valueId != null) {
                Log.e(TAG, "initData name: " + settingModel.name);
                if (CameraManager.productInfoModel != null &&
                        CameraManager.productInfoModel.isDigitalCamera()) {
                    if (settingModel.name.equalsIgnoreCase("mic") ||
                            settingModel.name.equalsIgnoreCase("rec_resolution") ||
                            settingModel.name.equalsIgnoreCase("rec_split_duration")) {
                        // The continue below skips the general add, so a mode-specific row is
                        // added at most once, and not at all in the other mode.
                        if (CameraManager.iscCameraRecordMode()) {
                            mData.add(new SettingItemModel(settingModel, valueId));
                        }
                        continue;
                    }
                    if (settingModel.name.equalsIgnoreCase("photo_resolution")) {
                        if (!CameraManager.iscCameraRecordMode()) {
                            mData.add(new SettingItemModel(settingModel, valueId));
                        }
                        continue;
                    }
                }
                mData.add(new SettingItemModel(settingModel, valueId));
            }
        }

        // 添加固定的信息项
        mData.add(new SettingItemModel("camera_wifi_name", getString(R.string.device_wifi_name),
                CameraManager.getCameraDeviceInfo().ssid, new String[]{""}, new int[]{0},
                0, 4));
        // These two rows only display the SSID and firmware version read from the device info.
        mData.add(new SettingItemModel("firmware_version", getString(R.string.firmware_version),
                CameraManager.getCameraDeviceInfo().softver, new String[]{""}, new int[]{0},
                0, 4));

        CamApplication.writeLog(LogEntry.Level.INFO, "UserAction", "click snapshot");

        // The codes "format" and "reset" must match the strings the type 3 branch compares
        // against, or tapping the row does nothing.
        addFormatSdCardItem();

        mData.add(new SettingItemModel("reset", getString(R.string.default_setting), "",
                new String[]{""}, new int[]{0}, 0,
                3));
    }

    /**
     * Keeps only the definitions whose name is in the sort map and orders them by that map's
     * number, lowest first; e.g. with {"rec_resolution":1,"mic":2}, rec_resolution comes before
     * mic. Filtering first also means configMap.get in the comparator never returns null for a
     * listed item, so the unboxing cannot throw.
     */
    private List<CameraSettingModel> getSortedCameraSettings() {
        List<CameraSettingModel> list = new ArrayList<>();
        Map<String, Integer> configMap = CameraManager.getCameraConfigurationsSort();
        for (CameraSettingModel model : CameraManager.settingItems) {
            if (configMap.containsKey(model.name)) {
                list.add(model);
            }
        }
        list.sort(Comparator.comparingInt(o -> configMap.get(o.name)));
        return list;
    }

    /**
     * Maps each setting name to its current value; if a name appears twice, the later entry
     * overwrites the earlier one.
     */
    private Map<String, Integer> getCurrentSettingValues() {
        Map<String, Integer> map = new HashMap<>();
        for (CameraParamValueModel model : CameraManager.settingItemValues) {
            map.put(model.name, model.value);
        }
        return map;
    }

    /**
     * Type 3 makes the click handler treat this row as an action, and its code "format" selects
     * the format branch.
     */
    private void addFormatSdCardItem() {
        mData.add(new SettingItemModel("format", getString(R.string.format), "",
                new String[]{""}, new int[]{0}, 0,
                3));
    }

    @Override
    public void initView() {
        setTitle(R.string.Setting);
        // mAdapter is created in this method, so initListener, which registers on mAdapter, only
        // works after initView has run.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new SettingAdapter(mData);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // The position is used both to read mData and to refresh that same row after a successful
        // change. Type 4 rows (Wi-Fi name, firmware) have no case, so tapping them does nothing.
        mAdapter.setOnItemClickListener((adapter1, v, position) -> {
            SettingItemModel model = mData.get(position);
            switch (model.type) {
                // 开关项：在两个值之间切换
                case 1: {
                    showDialog();
                    // Flips between the row's two positions: 0 becomes 1, and any other index
                    // becomes 0. model.index maps that position to the value sent to the camera;
                    // e.g. index {0,1} with selectIndex 0 sends 1.
                    final int index = model.selectIndex == 0 ? 1 : 0;
                    CameraManager.setCameraParamValue(model.code, model.index[index], new CameraManager.CameraCallback() {
                        @Override
                        public void succeedButZero(int count) {

                        }

                        @Override
                        public void successed(int count) {
                            post(() -> {
                                hideDialog();
                                // The row changes only after the camera accepts the value, so a
                                // failed call leaves the previous selection shown.
                                model.selectIndex = index;
                                adapter1.notifyItemChanged(position);
                            });
                        }

                        @Override
                        public void failed(String message) {
                            post(() -> {
                                hideDialog();
                                toast(message);
                            });
                        }
                    });
                    break;
                }
                // 单选项：弹出底部选择框
                case 2: {
                    ArrayList<String> list = new ArrayList<>(Arrays.asList(model.items));
                    BottomSelectDialog dialog = new BottomSelectDialog(this, list, model.title);
                    dialog.setDefaultSelected(model.selectIndex);
                    dialog.setOnSelectListener((p, thh) -> {
                        // Choosing the option that is already selected sends nothing and shows no
                        // wait dialog.
                        if (model.selectIndex == p) {
                            return;
                        }
                        // p is the picked list position, and index[p] turns it into the camera
                        // value, because list positions and camera values can differ.
                        int index = model.index[p];
                        showDialog();
                        CameraManager.setCameraParamValue(model.code, index, new CameraManager.CameraCallback() {
                            @Override
                            public void succeedButZero(int count) {

                            }

                            @Override
                            public void successed(int count) {
                                post(() -> {
                                    hideDialog();
                                    model.selectIndex = p;
                                    adapter1.notifyItemChanged(position);
                                });
                            }

                            @Override
                            public void failed(String message) {
                                post(() -> {
                                    hideDialog();
                                    toast(message);
                                });
                            }
                        });
                    });
                    dialog.show();
                    break;
                }
                // 操作项：格式化或恢复默认设置
                case 3: {
                    // Both actions ask for confirmation first. The dialog cannot be dismissed by
                    // touching outside it or by back, only through its own buttons.
                    if (model.code.equals("format")) {
                        new MessageDialog.Builder(this)
                                .setMessage(getResources().getString(R.string.Are_you_sure_to_do) + "\n\"" + model.title + "\"?")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(dialog -> {
                                    showDialog();
                                    CameraManager.formatCamera(new CameraManager.CameraCallback() {
                                        @Override
                                        public void succeedButZero(int count) {
                                            post(() -> {
                                                hideDialog();
                                                toast(R.string.fail);
                                            });
                                        }

                                        @Override
                                        public void successed(int count) {
                                            post(() -> {
                                                hideDialog();
                                                toast(R.string.success);
                                            });
                                        }

                                        @Override
                                        public void failed(String message) {
                                            post(() -> {
                                                hideDialog();
                                                toast(R.string.fail);
                                            });
                                        }
                                    });

                                }).show();
                    } else if (model.code.equals("reset")) {
                        new MessageDialog.Builder(this)
                                .setMessage(getResources().getString(R.string.Are_you_sure_to_do) + "\n\"" + model.title + "\"?")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(dialog -> {
                                    showDialog();
                                    CameraManager.resetCamera(new CameraManager.CameraCallback() {
                                        @Override
                                        public void succeedButZero(int count) {
                                            post(() -> {
                                                hideDialog();
                                                toast(R.string.fail);
                                            });
                                        }

                                        @Override
                                        public void successed(int count) {
                                            post(() -> {
                                                hideDialog();
                                                toast(R.string.success);
                                                // After a reset the page closes through
                                                // onBackPressed, which also tells the camera to
                                                // leave the settings page.
                                                onBackPressed();
                                            });
                                        }

                                        @Override
                                        public void failed(String message) {
                                            post(() -> {
                                                hideDialog();
                                                toast(R.string.fail);
                                            });
                                        }
                                    });

                                }).show();
                    }
                    break;
                }
            }
        });
    }

    /**
     * 关闭等待框并结束当前页面
     */
    void finishActivity(){
        // The exit callbacks end here, and the wait dialog is hidden and the page finished through
        // post, like the UI work in the other callbacks.
        post(() -> {
            hideDialog();
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        showDialog();
        // 通知相机退出设置页面，无论成功与否都关闭本页
        CameraManager.exitSettingPage(new CameraManager.CameraCallback() {
            @Override
            public void succeedButZero(int count) {
                finishActivity();
            }

            @Override
            public void successed(int count) {
                finishActivity();
            }

            @Override
            public void failed(String message) {
                finishActivity();
            }
        });
    }
}
