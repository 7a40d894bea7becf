// Stand-in for tech.renlefen.mgp.core.ISudFSMStateHandle of the mini-game SDK: the app answers a
// game's request or state report through it.
package tech.renlefen.mgp.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);
}
