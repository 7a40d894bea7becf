package com.fenrivel.android.avatalk.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fenrivel.android.avatalk.base.activity.AppManager;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo;
import com.fenrivel.android.avatalk.mvvm.audio.ui.AudioBookActivity;
import com.fenrivel.android.avatalk.mvvm.audio.ui.AudioBookPlayActivity;
import com.fenrivel.android.avatalk.mvvm.gamecenter.ui.GameCenterActivity;
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity;
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav;
import com.fenrivel.android.avatalk.ui.AppSchemeActivity;
import com.fenrivel.android.game_common.router.RouterCenter;
import com.fenrivel.android.model_library.arouter.ICustomRouter;

/**
 * The app's answers to the screens the shared libraries ask for (ICustomRouter, handed to them through
 * Koin's RouterInstantCache): level rules, customer service, a user's profile, an app link, the game
 * centre; and the audio book screens.
 */
public class WecoRouter implements ICustomRouter {

    /** Scene the customer service chat is opened from when a library asks for it. */
    private static final String FEEDBACK_FROM_GAME = "Game";

    public static final WecoRouter instant = new WecoRouter();

    public static WecoRouter getInstant() {
        return instant;
    }

    @Override
    public void openGameLevelRules() {
        RouterCenter.INSTANCE.openGameLevelRules();
    }

    @Override
    public void goCustomService() {
        ChatMainActivity.Companion.startFeedback(currentContext(), FEEDBACK_FROM_GAME);
    }

    @Override
    public void goUserInfo(Context context, String uid) {
        UserInfoNav.INSTANCE.navToUserInfoPage(context != null ? context : currentContext(), uid, "其他");
    }

    /**
     * Opens an app link the way an outside one arrives (AppSchemeActivity): by share token, or by its
     * custom jump data. Neither given means the plain app link, which needs nothing.
     */
    @Override
    public void appScheme(Context context, String shareToken, String custom) {
        if (TextUtils.isEmpty(shareToken) && TextUtils.isEmpty(custom)) {
            return;
        }
        Uri.Builder uri = Uri.parse(AppSchemeActivity.SCHEME_DEEPLINK).buildUpon();
        if (!TextUtils.isEmpty(shareToken)) {
            uri.appendQueryParameter("share_token", shareToken);
        }
        if (!TextUtils.isEmpty(custom)) {
            uri.appendQueryParameter("custom", custom);
        }
        Context from = context != null ? context : currentContext();
        Intent intent = new Intent(from, AppSchemeActivity.class).setData(uri.build());
        start(from, intent);
    }

    /** The game centre. */
    @Override
    public void goPlay(Context context) {
        GameCenterActivity.Companion.navToLoginPage(context != null ? context : currentContext());
    }

    /** The player of an audio book. */
    public void openAudioPlay(AudioBookInfo book) {
        Context from = currentContext();
        Intent intent = new Intent(from, AudioBookPlayActivity.class).putExtra("KEY_AUDIO_BOOK_INFO", book);
        start(from, intent);
    }

    /** The audio books the user has played. */
    public void openAudioHistory() {
        openAudioBooks(AudioBookActivity.PAGE_KEY_AUDIO_HISTORY);
    }

    /** All audio books. */
    public void openAudioLibrary() {
        openAudioBooks(AudioBookActivity.PAGE_KEY_AUDIO_LIBRARY);
    }

    private void openAudioBooks(String pageKey) {
        Context from = currentContext();
        start(from, new Intent(from, AudioBookActivity.class).putExtra("KEY_PAGE_KEY", pageKey));
    }

    /** The screen in front, else the application. */
    private static Context currentContext() {
        Activity top = AppManager.Companion.get().getTopActivity();
        return top != null ? top : BaseApp.getContext();
    }

    private static void start(Context from, Intent intent) {
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
