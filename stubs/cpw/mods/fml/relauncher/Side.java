// Stand-in for FML's Side (not FML's code).
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
