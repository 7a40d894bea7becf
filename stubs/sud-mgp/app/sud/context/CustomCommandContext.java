// Stand-in for app.sud.context.CustomCommandContext of the mini-game SDK: the context custom commands
// run in; CustomCommandState only checks that one is set.
package app.sud.context;

public class CustomCommandContext {
}
