// Stand-in for FML's init event (not FML's code).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
