// Stand-in for app.sud.notify.GameNotifier of the mini-game SDK; CustomCommandState only holds one.
package app.sud.notify;

public class GameNotifier {
}
