/*
 * Shows an alien-scanner screen built around a custom RadarView. The scan button toggles between
 * starting an endlessly repeating 0 to 360 degree sweep animation and cancelling it, and the
 * scanning flag records which state is active. Tapping the radar picks a random entry from
 * signals, splits it at the colon into a name and a description, and shows them in a dialog.
 * Top-bar resources come from one R class and the radar views from another.
 */
package com.zenreria.zdzq.activty;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.doris.media.picker.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityRadarBinding;
import com.zenreria.zdzq.view.RadarView;

import java.util.ArrayList;
import java.util.Random;

public class RadarActivity extends AdActivity<ActivityRadarBinding> {
    private RadarView radarView;
    private ValueAnimator scanAnimator;
    private boolean scanning = false;
    private Random random = new Random();
    private ArrayList<String> signals = new ArrayList<>();
    /**
     * Splits on every colon but keeps only the first two pieces, so "a:b:c" gives a and b. When
     * there is no usable second piece, the whole text becomes the key: "x:" splits into a single
     * piece, so the result is "x:" with an empty value.
     */
    public static String[] splitPair(String text) {
        // 按冒号分割字符串
        String[] parts = text.split(":");

        // 处理格式错误：没有冒号的情况（分割后只有1段）
        if (parts.length < 2) {
            // 返回整个文本作为key，空字符串作为value
            return new String[]{text, ""};
        }

        // 取前两段分别作为key和value
        String key = parts[0];
        String value = parts[1];

        return new String[]{key, value};
    }

    /**
     * Throws on a null or empty list, so signals must be filled before the radar can be tapped.
     */
    public static String pickRandom(ArrayList<String> list) {
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("列表不能为空");
        }
        Random random = new Random();
        int randomIndex = random.nextInt(list.size()); // 随机生成[0, size-1]的索引
        return list.get(randomIndex);
    }
    @Override
    protected void initViews() {
        binding.topBar.addLeftImageButton(R.drawable.qmui_icon_topbar_back,R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
            finish();
        });
        binding.topBar.setTitle("外星人扫描仪");
        radarView = findViewById(com.ypfndh.rgfuny.ewbhsekmvqx.R.id.radarView);
        Button scanButton = findViewById(com.ypfndh.rgfuny.ewbhsekmvqx.R.id.scanButton);

        scanButton.setOnClickListener(v -> toggleScan(scanButton,v));
        // Each entry is a name, an ASCII colon and a description, which is the format splitPair
        // expects.
        signals.add("异形:一种高度进化的寄生生物，拥有酸性血液、外骨骼和极强的攻击性，以宿主为孵化温床");
        signals.add("铁血战士:高科技狩猎种族，擅长隐身和近战，以猎杀强大生物为荣，头戴面具、装备等离子炮。");
        signals.add("E.T.:善良的小型外星生物，能心灵感应，头部硕大、手指发光，因意外滞留地球与人类男孩成为朋友。");
        signals.add("克林贡人:好战的外星种族，崇尚荣誉与战斗，额头有独特脊状结构，文化以武士精神为核心。");
        signals.add("瓦肯人:逻辑至上的智慧种族，尖耳、挑眉，以“Live long and prosper”为祝福语，代表人物斯波克。");
        signals.add("虫族:蜂巢思维的生物种族，通过吞噬进化，由主宰控制，包括跳虫、刺蛇等变异单位。");
        signals.add("三体人:来自半人马座α星，因三恒星系统导致文明多次毁灭，能脱水休眠，科技远超人类，思维透明。");
        radarView.setOnClickListener((v)->{
            String[] strings = splitPair(pickRandom(signals));
            showInfoDialog(activity,strings[0],strings[1]);
        });
    }
    public static void showInfoDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()) // 点击后关闭弹窗
                .create()
                .show();
    }
    private void toggleScan(Button scanButton,View view) {
        if (!scanning) {
            startScan();
            scanButton.setText("停止扫描");
        } else {
            stopScan();
            scanButton.setText("开始扫描");
        }
        // Flipped after the call, so the branch above reads the state from before the toggle.
        scanning = !scanning;
    }

    private void startScan() {
        radarView.setScanning(true);
        // Places 0 to 4 targets, since nextInt(5) excludes 5.
        radarView.generateTargets(random.nextInt(5));

        // Each start builds a new animator; one full turn takes 2000 ms and repeats until stopScan
        // or onDestroy cancels it.
        scanAnimator = ValueAnimator.ofFloat(0, 360);
        scanAnimator.setDuration(2000);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.addUpdateListener(animation -> {
            float sweepAngle = (float) animation.getAnimatedValue();
            radarView.setSweepAngle(sweepAngle);
        });
        scanAnimator.start();
    }

    private void stopScan() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        radarView.setScanning(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the running sweep so its update listener stops touching the view once the screen
        // is destroyed.
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
    }
}
