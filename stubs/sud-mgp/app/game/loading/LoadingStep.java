// Stand-in for app.game.loading.LoadingStep of the mini-game SDK: the steps of loading a game.
package app.game.loading;

public enum LoadingStep {
    GetMGInfo,
    Package,
    Finish
}
