// Stand-in for app.game.loading.StageCallback of the mini-game SDK: how a loading stage reports.
package app.game.loading;

public interface StageCallback {
    void onStageDone(LoadingStep step);

    void onLoadFailed(LoadingStep step, int errorCode, String errMsg);

    void showStatus(String stage);
}
