package com.zenreria.zdzq.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zenreria.zdzq.base.BaseActivity;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;

/**
 * Base of the screens that show ads. It inflates the screen's view binding, named by the type
 * argument, and then runs the screen's entry hook once.
 * <p>
 * The ads themselves are a stand-in: no ad service is built in, so no banner shows and an
 * interstitial closes at once, which runs the close hooks right away.
 */
public abstract class AdActivity<VB extends ViewBinding> extends BaseActivity {
    protected VB binding;
    protected VB mBinding;
    protected BaseActivity activity;
    protected BaseActivity mActivity;
    protected Context context;
    protected Context mContext;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = mActivity = this;
        context = mContext = this;
        binding = mBinding = inflateBinding();
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        setup();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        Class<?> screen = getClass();
        while (screen.getSuperclass() != AdActivity.class) {
            screen = screen.getSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) screen.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass, e);
        }
    }

    /**
     * Entry hooks: each one calls the next, so a screen overrides the one it uses and it runs once.
     */
    protected void setup() {
        setupViews();
    }

    protected void setupViews() {
        init();
    }

    protected void init() {
        initView();
    }

    protected void initView() {
        initViews();
    }

    protected void initViews() {
    }

    protected void showAd(ViewGroup container) {
    }

    protected void showBannerAd(ViewGroup container) {
    }

    protected void loadBannerAd(ViewGroup container) {
    }

    protected void loadBannerAds(ViewGroup first, ViewGroup second) {
    }

    protected void loadAd(ViewGroup container) {
    }

    protected void setAdContainer(ViewGroup container) {
    }

    /**
     * Interstitial: nothing to show, so it is closed at once.
     */
    protected void showAd() {
        closeAd();
    }

    protected void showInterstitialAd() {
        closeAd();
    }

    private void closeAd() {
        onAdClosed();
        adCloseCallBack();
        onPostCreate();
    }

    protected void onAdClosed() {
    }

    protected void adCloseCallBack() {
    }

    protected void onPostCreate() {
    }

    protected void goBack() {
        finish();
    }

    public void showLoading(String text) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    protected void handleBackPress() {
        super.onBackPressed();
    }
}
