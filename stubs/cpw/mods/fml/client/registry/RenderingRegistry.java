// Stand-in for FML's RenderingRegistry (not FML's code).
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.world.IBlockAccess;

public class RenderingRegistry {
    /**
     * Goes straight into the manager's map; FML queues it and, when loading renderers, also hands
     * it the render manager.
     */
    public static void registerEntityRenderingHandler(Class entityClass, Render renderer) {
        RenderManager.field_78727_a.field_78729_o.put(entityClass, renderer);
    }

    private static final RenderingRegistry INSTANCE = new RenderingRegistry();
    private static int nextRenderId = 42;
    private final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

    public static RenderingRegistry instance() { return INSTANCE; }

    public static int getNextAvailableRenderId() { return nextRenderId++; }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
        INSTANCE.blockRenderers.put(handler.getRenderId(), handler);
    }

    public boolean renderWorldBlock(RenderBlocks renderer, IBlockAccess world, int x, int y, int z, Block block, int modelId) {
        ISimpleBlockRenderingHandler h = blockRenderers.get(modelId);
        return h != null && h.renderWorldBlock(world, x, y, z, block, modelId, renderer);
    }
}
