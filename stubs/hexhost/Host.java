// The start program of the stand-in (not part of Minecraft, Forge or FML): it does FML's part for
// the one mod (reads @Mod, @Mod.Instance and @SidedProxy, runs pre-init, init and server start on
// the client side, as single player does), makes a world with one player and a few mobs, then runs
// typed lines from standard input. See README.md for the line format.
package hexhost;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class Host {
    private static Host running;

    public final Minecraft mc;
    public final MinecraftServer server;
    public final WorldServer world;
    public final EntityPlayerMP player;
    public final EntityPlayerSP clientPlayer;
    private final Mod mod;
    private int chatPrinted;

    /** Boots once per process; later calls return the same host. */
    public static synchronized Host get() throws Exception {
        if (running == null) running = new Host();
        return running;
    }

    private Host() throws Exception {
        Blocks.field_150350_a.toString();
        Items.field_151045_i.toString();
        mc = new Minecraft();
        server = new MinecraftServer();
        world = server.field_71305_c[0];
        server.func_71187_D().func_71560_a(new CommandGive());
        server.func_71187_D().func_71560_a(new CommandSummon());
        server.func_71187_D().func_71560_a(new CommandNbt());
        server.func_71187_D().func_71560_a(new CommandTeleport());
        server.func_71187_D().func_71560_a(new CommandOp("op", 4));
        server.func_71187_D().func_71560_a(new CommandOp("deop", 0));

        Class<?> modClass = Class.forName("com.example.examplemod.ExampleMod");
        mod = modClass.getAnnotation(Mod.class);
        GameRegistry.activeModId = mod.modid();
        Object instance = modClass.newInstance();
        for (Field f : modClass.getDeclaredFields()) {
            Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
            if (inst != null && (inst.value().isEmpty() || inst.value().equals(mod.modid()))) f.set(null, instance);
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) f.set(null, Class.forName(proxy.clientSide()).newInstance());
        }
        File config = new File(System.getProperty("hexhost.dir", "run"), "config/" + mod.modid() + ".cfg");
        fire(instance, new FMLPreInitializationEvent(config));
        // FML follows init with a post-init event to each mod; no such event is fired here.
        fire(instance, new FMLInitializationEvent());
        for (Object name : Item.field_150901_e.func_148742_b()) {
            ((Item) Item.field_150901_e.func_82594_a((String) name)).func_94581_a(mc.field_71446_o);
        }
        // The game stitches its block and item atlases once resources load.
        for (int atlas = 0; atlas < 2; atlas++) MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(new TextureMap(atlas, "")));

        player = new EntityPlayerMP(world, "Player");
        player.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        world.func_72838_d(player);
        server.func_71203_ab().field_72404_b.add(player);
        mc.field_71441_e = new WorldClient(world);
        clientPlayer = new EntityPlayerSP(mc.field_71441_e, "Player");
        clientPlayer.field_71071_by = player.field_71071_by;
        clientPlayer.field_71070_bA = clientPlayer.field_71069_bz = new net.minecraft.inventory.ContainerPlayer(player.field_71071_by);
        clientPlayer.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        mc.field_71441_e.func_72838_d(clientPlayer);
        mc.field_71439_g = clientPlayer;
        spawn(new EntityZombie(world), 0.5D, 64.0D, 3.5D);
        spawn(new EntityPig(world), 3.5D, 64.0D, 6.5D);
        fire(instance, new FMLServerStartingEvent(server));
    }

    private static void fire(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
        }
    }

    public Entity spawn(Entity e, double x, double y, double z) {
        e.func_70012_b(x, y, z, 0.0F, 0.0F);
        world.func_72838_d(e);
        return e;
    }

    public static void main(String[] args) throws Exception {
        Host host = get();
        System.out.println("[host] world ready: " + host.player + ", mobs " + host.world.field_72996_f.subList(1, host.world.field_72996_f.size()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        boolean failed = false;
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                host.run(line.trim());
            } catch (Throwable t) {
                failed = true;
                t.printStackTrace(System.out);
            }
            for (String s : host.newChat()) System.out.println("[chat] " + s);
        }
        System.exit(failed ? 1 : 0);
    }

    /** Chat lines the client got since the last call. */
    public List<String> newChat() {
        List<String> out = new ArrayList<String>(clientPlayer.chat.subList(chatPrinted, clientPlayer.chat.size()));
        chatPrinted = clientPlayer.chat.size();
        return out;
    }

    /** Runs one typed line. */
    public void run(String line) throws Exception {
        String[] w = line.split(" ");
        if (line.startsWith("/")) {
            String name = w[0].substring(1);
            if (ClientCommandHandler.instance.func_71555_a().containsKey(name)) ClientCommandHandler.instance.func_71556_a(clientPlayer, line);
            else server.func_71187_D().func_71556_a(player, line);
        } else if (w[0].equals("key")) {
            key(Keyboard.getKeyIndex(w[1]), w[2].equals("down"));
        } else if (w[0].equals("mouse")) {
            mouse(Integer.parseInt(w[1]), w[2].equals("down"));
        } else if (w[0].equals("look")) {
            for (EntityPlayer p : new EntityPlayer[] {player, clientPlayer}) {
                p.field_70177_z = Float.parseFloat(w[1]);
                p.field_70125_A = Float.parseFloat(w[2]);
            }
        } else if (w[0].equals("tick")) {
            for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick();
        } else if (w[0].equals("hud")) {
            frame();
        } else if (w[0].equals("tooltip")) {
            tooltip();
        } else if (w[0].equals("screen")) {
            screen();
        } else if (w[0].equals("click")) {
            click(Integer.parseInt(w[1]));
        } else if (w[0].equals("type")) {
            for (char c : line.substring(5).toCharArray()) typed(c, 0);
        } else if (w[0].equals("call")) {
            System.out.println("= " + call(w[1], Arrays.copyOfRange(w, 2, w.length)));
        } else if (w[0].equals("open")) {
            mc.func_147108_a((GuiScreen) Class.forName(w[1]).newInstance());
        } else if (w[0].equals("config")) {
            // The mod list's Config button: the factory @Mod names, then its screen built over the open one.
            cpw.mods.fml.client.IModGuiFactory factory = (cpw.mods.fml.client.IModGuiFactory) Class.forName(mod.guiFactory()).newInstance();
            // A new factory is built and initialized on each config line; FML builds and
            // initializes one per mod once, when loading ends.
            factory.initialize(mc);
            mc.func_147108_a(factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(mc.field_71462_r));
        } else if (w[0].equals("food")) {
            net.minecraft.util.FoodStats f = player.func_71024_bL();
            if (w.length > 1) f.field_75127_a = Integer.parseInt(w[1]);
            System.out.println("[food] level " + f.field_75127_a + " saturation " + f.field_75125_b);
        } else if (w[0].equals("sign")) {
            int x = Integer.parseInt(w[1]), y = Integer.parseInt(w[2]), z = Integer.parseInt(w[3]);
            world.func_147449_b(x, y, z, Blocks.field_150472_an);
            String[] text = line.split(" ", 5).length < 5 ? new String[0] : line.split(" ", 5)[4].split("\\|");
            String[] lines = ((net.minecraft.tileentity.TileEntitySign) world.func_147438_o(x, y, z)).field_145915_a;
            System.arraycopy(text, 0, lines, 0, Math.min(text.length, lines.length));
        } else if (w[0].equals("slot")) {
            slot(Integer.parseInt(w[1]), w.length > 2 && w[2].equals("shift") ? 1 : 0);
        } else if (w[0].equals("tab")) {
            List stacks = new ArrayList();
            ItemStack held = player.func_70694_bm();
            if (held != null && held.func_77973_b().func_77640_w() != null) held.func_77973_b().func_77640_w().func_78018_a(stacks);
            for (Object st : stacks) System.out.println("[tab] " + ((ItemStack) st).func_77960_j() + " " + ((ItemStack) st).func_82833_r());
        } else if (w[0].equals("craft")) {
            craft(Arrays.copyOfRange(w, 1, w.length));
        } else if (w[0].equals("loot")) {
            loot(w[1]);
        } else if (w[0].equals("trades")) {
            trades(Integer.parseInt(w[1]));
        } else {
            System.out.println("[host] unknown line; see README.md");
        }
    }

    public void key(int code, boolean down) throws Exception {
        Keyboard.setKey(code, down);
        KeyBinding.func_74510_a(code, down);
        if (mc.field_71462_r != null) {
            if (down) typed('\0', code);
            return;
        }
        // Hotbar selection uses the fixed keys 1 to 9 and the inventory opens on E, where the game
        // reads the rebindable hotbar and inventory key bindings.
        if (down && code >= Keyboard.KEY_1 && code <= Keyboard.KEY_9) player.field_71071_by.field_70461_c = code - Keyboard.KEY_1;
        FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
        if (down && code == Keyboard.KEY_E) mc.func_147108_a(new net.minecraft.client.gui.inventory.GuiInventory(clientPlayer));
    }

    /** Left click attacks what the crosshair is on; right click uses the held item on a block, or starts using it. */
    public void mouse(int button, boolean down) {
        Mouse.setButton(button, down);
        KeyBinding.func_74510_a(button - 100, down);
        if (MinecraftForge.EVENT_BUS.post(new MouseEvent(button, down)) || mc.field_71462_r != null) return;
        MovingObjectPosition mop = mc.field_71476_x;
        ItemStack held = player.func_70694_bm();
        if (button == 0 && down && mop != null && mop.field_72308_g != null) {
            clientPlayer.func_71038_i();
            player.func_71059_n(mop.field_72308_g);
        } else if (button == 1 && down && held != null) {
            if (mop != null && mop.field_72308_g == null && held.func_77973_b().func_77648_a(held, player, world,
                    mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, mop.field_72310_e, 0.5F, 1.0F, 0.5F)) {
                return;
            }
            held.func_77973_b().func_77659_a(held, mc.field_71441_e, clientPlayer);
            player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = held.func_77973_b().func_77659_a(held, world, player);
        } else if (button == 1 && !down) {
            clientPlayer.func_71034_by();
            player.func_71034_by();
        }
    }

    public void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        updateMouseOver();
        boolean sneak = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT);
        clientPlayer.func_70095_a(sneak);
        player.func_70095_a(sneak);
        clientPlayer.func_70071_h_();
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));

        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        world.func_72835_b();
        world.func_72939_s();
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        clientPlayer.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
    }

    /** What the crosshair is on: the nearest entity within 3 blocks, else a block within 4.5. */
    public void updateMouseOver() {
        EntityPlayer p = clientPlayer;
        Vec3 eyes = Vec3.func_72443_a(p.field_70165_t, p.field_70163_u + p.func_70047_e(), p.field_70161_v);
        Vec3 look = p.func_70040_Z();
        Vec3 end = eyes.func_72441_c(look.field_72450_a * 4.5D, look.field_72448_b * 4.5D, look.field_72449_c * 4.5D);
        MovingObjectPosition block = mc.field_71441_e.func_72933_a(eyes, end);
        double best = block == null ? 3.0D : Math.min(3.0D, eyes.func_72438_d(block.field_72307_f));
        MovingObjectPosition hit = block;
        AxisAlignedBB scan = p.field_70121_D.func_72321_a(look.field_72450_a * 4.5D, look.field_72448_b * 4.5D, look.field_72449_c * 4.5D).func_72314_b(1, 1, 1);
        for (Object o : mc.field_71441_e.func_72839_b(p, scan)) {
            Entity e = (Entity) o;
            if (!e.func_70067_L()) continue;
            float b = e.func_70111_Y();
            MovingObjectPosition m = e.field_70121_D.func_72314_b(b, b, b).func_72327_a(eyes, end);
            if (m != null && eyes.func_72438_d(m.field_72307_f) < best) {
                best = eyes.func_72438_d(m.field_72307_f);
                hit = new MovingObjectPosition(e);
            }
        }
        mc.field_71476_x = hit;
    }

    /** One frame: entities, tile entities, the held item, then the HUD; prints the text drawn. */
    public void frame() {
        FontRenderer.drawn.clear();
        EntityPlayer p = clientPlayer;
        renderBlocks(p);
        int vertices = Tessellator.field_78398_a.verticesDrawn;
        for (Object o : mc.field_71441_e.func_72872_a(Entity.class, p.field_70121_D.func_72314_b(64, 64, 64))) {
            Entity e = (Entity) o;
            Render r = RenderManager.field_78727_a.func_78715_a(e.getClass());
            if (r != null) r.func_76986_a(e, e.field_70165_t - p.field_70165_t, e.field_70163_u - p.field_70163_u, e.field_70161_v - p.field_70161_v, e.field_70177_z, 0.0F);
        }
        for (Object o : new ArrayList(mc.field_71441_e.field_147482_g)) {
            TileEntity t = (TileEntity) o;
            TileEntityRendererDispatcher.field_147556_a.func_147549_a(t, t.field_145851_c - p.field_70165_t, t.field_145848_d - p.field_70163_u, t.field_145849_e - p.field_70161_v, 0.0F);
        }
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0.0F));
        IItemRenderer item = MinecraftForgeClient.getItemRenderer(p.func_70694_bm(), IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON);
        if (item != null) item.renderItem(IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON, p.func_70694_bm(), null, p);
        if (Tessellator.field_78398_a.verticesDrawn > vertices) System.out.println("[hud] world: " + (Tessellator.field_78398_a.verticesDrawn - vertices) + " vertices");
        ScaledResolution sr = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        vertices = Tessellator.field_78398_a.verticesDrawn;
        // Forge posts Pre for ALL first and drops the whole overlay if it is canceled; that Pre is
        // not posted here, and each element's Post follows its Pre even when a handler cancels the
        // Pre, which in Forge skips that element and its Post.
        for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
            if (type == RenderGameOverlayEvent.ElementType.ALL) continue;
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(0.0F, sr, type));
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(0.0F, sr, type));
        }
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(0.0F, sr, RenderGameOverlayEvent.ElementType.ALL));
        if (Tessellator.field_78398_a.verticesDrawn > vertices) System.out.println("[hud] overlay: " + (Tessellator.field_78398_a.verticesDrawn - vertices) + " vertices");
        printDrawn("[hud]");
        if (GL11.matrixDepth != 0) System.out.println("[host] GL matrix stack left at depth " + GL11.matrixDepth);
    }

    /** Prints what was drawn, one line per text row. */
    private static void printDrawn(String prefix) {
        StringBuilder line = new StringBuilder();
        Object lastY = null;
        for (Object[] d : FontRenderer.drawn) {
            if (lastY != null && !lastY.equals(d[2])) {
                System.out.println(prefix + " " + line);
                line.setLength(0);
            }
            line.append(d[0]);
            lastY = d[2];
        }
        if (line.length() > 0) System.out.println(prefix + " " + line);
        FontRenderer.drawn.clear();
    }

    /** The held item's tooltip, drawn line by line with the game's font renderer. */
    public void tooltip() {
        ItemStack held = clientPlayer.func_70694_bm();
        if (held == null) {
            System.out.println("[tooltip] nothing held");
            return;
        }
        FontRenderer.drawn.clear();
        int y = 0;
        for (Object line : held.func_82840_a(clientPlayer, false)) mc.field_71466_p.func_78261_a((String) line, 0, y += 10, -1);
        printDrawn("[tooltip]");
    }

    public void screen() {
        GuiScreen s = mc.field_71462_r;
        System.out.println("[screen] " + (s == null ? "none" : s.getClass().getName()));
        if (s == null) return;
        FontRenderer.drawn.clear();
        int vertices = Tessellator.field_78398_a.verticesDrawn;
        s.func_73863_a(0, 0, 0.0F);
        if (Tessellator.field_78398_a.verticesDrawn > vertices) System.out.println("[screen] " + (Tessellator.field_78398_a.verticesDrawn - vertices) + " vertices");
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.GuiScreenEvent.DrawScreenEvent.Post(s, 0, 0, 0.0F));
        printDrawn("[screen]");
        if (s instanceof net.minecraft.client.gui.inventory.GuiContainer) {
            List slots = ((net.minecraft.client.gui.inventory.GuiContainer) s).field_147002_h.field_75151_b;
            for (int i = 0; i < slots.size(); i++) {
                ItemStack st = ((net.minecraft.inventory.Slot) slots.get(i)).func_75211_c();
                if (st != null) System.out.println("[screen] slot " + i + ": " + st.field_77994_a + " " + st.func_82833_r());
            }
        }
        for (Object b : buttons(s)) System.out.println("[screen] button " + ((GuiButton) b).field_146127_k + ": " + ((GuiButton) b).field_146126_j);
    }

    private static List buttons(GuiScreen s) {
        try {
            Field f = GuiScreen.class.getDeclaredField("field_146292_n");
            f.setAccessible(true);
            return (List) f.get(s);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Clicks a button of the open screen. */
    public void click(int id) throws Exception {
        GuiScreen s = mc.field_71462_r;
        for (Object o : buttons(s)) {
            GuiButton b = (GuiButton) o;
            // Only the enabled flag is checked; in the game a button must also be visible and
            // under the mouse.
            if (b.field_146127_k == id && b.field_146124_l) {
                Method m = GuiScreen.class.getDeclaredMethod("func_146284_a", GuiButton.class);
                m.setAccessible(true);
                // No ActionPerformedEvent.Pre is posted first, so handlers cannot cancel or swap
                // the button as Forge's GuiScreen allows, and no click sound is played.
                m.invoke(s, b);
                if (s == mc.field_71462_r) MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.GuiScreenEvent.ActionPerformedEvent.Post(s, b));
                return;
            }
        }
        System.out.println("[host] no enabled button " + id);
    }

    private void typed(char c, int code) throws Exception {
        Method m = GuiScreen.class.getDeclaredMethod("func_73869_a", char.class, int.class);
        m.setAccessible(true);
        m.invoke(mc.field_71462_r, c, code);
    }

    /** Calls a public static method of the mod's api package as a script would. */
    public Object call(String spec, String[] args) throws Exception {
        int dot = spec.lastIndexOf('.');
        Class<?> c = Class.forName("com.example.examplemod.api." + spec.substring(0, dot));
        for (Method m : c.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!m.getName().equals(spec.substring(dot + 1)) || types.length != args.length || !Modifier.isStatic(m.getModifiers())) continue;
            Object[] values = new Object[args.length];
            try {
                for (int i = 0; i < args.length; i++) values[i] = value(args[i], types[i]);
            } catch (IllegalArgumentException e) {
                continue;
            }
            return m.invoke(null, values);
        }
        throw new IllegalArgumentException("no method " + spec + " taking " + args.length + " arguments like those");
    }

    private Object value(String a, Class<?> type) {
        if (a.equals("null")) return null;
        if (a.startsWith("@")) return a.equals("@p") ? player : world.func_73045_a(Integer.parseInt(a.substring(1)));
        if (type == int.class) return Integer.parseInt(a);
        if (type == long.class) return Long.parseLong(a);
        if (type == float.class) return Float.parseFloat(a);
        if (type == double.class) return Double.parseDouble(a);
        if (type == boolean.class) {
            if (!a.equals("true") && !a.equals("false")) throw new IllegalArgumentException(a);
            return Boolean.valueOf(a);
        }
        if (type == String.class || type == Object.class) return a;
        throw new IllegalArgumentException(a);
    }

    /** Stand-in for vanilla's /give: /give <item> [count] [meta], into the player's inventory. */
    static class CommandGive extends CommandBase {
        public String func_71517_b() { return "give"; }

        public String func_71518_a(ICommandSender sender) { return "/give <item> [count] [meta]"; }

        public int func_82362_a() { return 2; }

        /**
         * Vanilla /give names the target player first and takes an optional data tag; this one
         * always gives to the sender and also tries the item name under the loading mod's id.
         */
        public void func_71515_b(ICommandSender sender, String[] args) {
            Object item = args.length < 1 ? null : Item.field_150901_e.func_82594_a(args[0]);
            if (item == null && args.length > 0) item = Item.field_150901_e.func_82594_a(GameRegistry.activeModId + ":" + args[0]);
            if (!(item instanceof Item)) throw new WrongUsageException(func_71518_a(sender));
            ItemStack stack = new ItemStack((Item) item, args.length > 1 ? Integer.parseInt(args[1]) : 1, args.length > 2 ? Integer.parseInt(args[2]) : 0);
            String name = stack.func_82833_r();
            int count = stack.field_77994_a;
            ((EntityPlayer) sender).field_71071_by.func_70441_a(stack);
            sender.func_145747_a(new ChatComponentText("Given " + name + " * " + count + " to " + sender.func_70005_c_()));
        }
    }

    /** Stand-in for vanilla's /summon: /summon <zombie|pig|villager> <x> <y> <z>. */
    static class CommandSummon extends CommandBase {
        public String func_71517_b() { return "summon"; }

        public String func_71518_a(ICommandSender sender) { return "/summon <zombie|pig|villager> <x> <y> <z>"; }

        public int func_82362_a() { return 2; }

        /**
         * Vanilla /summon takes any entity name, optional coordinates that may be relative with ~
         * and a data tag; this one knows only these three lowercase names and needs absolute x, y
         * and z.
         */
        public void func_71515_b(ICommandSender sender, String[] args) {
            if (args.length < 4) throw new WrongUsageException(func_71518_a(sender));
            World w = sender.func_130014_f_();
            EntityLiving e = args[0].equals("zombie") ? new EntityZombie(w) : args[0].equals("pig") ? new EntityPig(w)
                    : args[0].equals("villager") ? new EntityVillager(w, 0) : null;
            if (e == null) throw new WrongUsageException(func_71518_a(sender));
            e.func_70012_b(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]), 0.0F, 0.0F);
            w.func_72838_d(e);
            sender.func_145747_a(new ChatComponentText("Summoned " + e));
        }
    }

    /** Blocks within 8 of the player that have a block renderer, drawn in one batch as a chunk is. */
    private void renderBlocks(EntityPlayer p) {
        Tessellator.field_78398_a.func_78382_b();
        for (int x = -8; x <= 8; x++) {
            for (int y = -8; y <= 8; y++) {
                for (int z = -8; z <= 8; z++) {
                    int bx = (int) Math.floor(p.field_70165_t) + x, by = (int) p.field_70163_u + y, bz = (int) Math.floor(p.field_70161_v) + z;
                    Block b = mc.field_71441_e.func_147439_a(bx, by, bz);
                    RenderingRegistry.instance().renderWorldBlock(new RenderBlocks(), mc.field_71441_e, bx, by, bz, b, b.func_149645_b());
                }
            }
        }
        int n = Tessellator.field_78398_a.func_78381_a();
        if (n > 0) System.out.println("[hud] blocks: " + n + " vertices");
    }

    /** Crafting lookup on a 3x3 grid filled row by row: item[:meta] per cell, "-" for an empty one. */
    public void craft(String[] cells) {
        net.minecraft.inventory.InventoryCrafting grid = new net.minecraft.inventory.InventoryCrafting(null, 3, 3);
        for (int i = 0; i < cells.length; i++) {
            String[] im = cells[i].split(":(?=\\d+$)");
            Object item = Item.field_150901_e.func_82594_a(im[0]);
            if (item == null) item = Item.field_150901_e.func_82594_a(GameRegistry.activeModId + ":" + im[0]);
            if (item != null) grid.func_70299_a(i, new ItemStack((Item) item, 1, im.length > 1 ? Integer.parseInt(im[1]) : 0));
        }
        ItemStack out = net.minecraft.item.crafting.CraftingManager.func_77594_a().func_82787_a(grid, world);
        System.out.println("[craft] " + (out == null ? "no recipe" : out + " " + out.func_82833_r()));
    }

    public void loot(String category) {
        for (net.minecraft.util.WeightedRandomChestContent c : net.minecraftforge.common.ChestGenHooks.getItems(category, world.field_73012_v)) {
            System.out.println("[loot] " + c.field_76297_b + " " + c.field_76297_b.func_82833_r() + " weight " + c.field_76292_a);
        }
    }

    /** What a new villager of that profession offers. */
    public void trades(int profession) {
        for (Object o : new EntityVillager(world, profession).func_70934_b(player)) {
            net.minecraft.village.MerchantRecipe r = (net.minecraft.village.MerchantRecipe) o;
            ItemStack s = r.func_77397_d();
            System.out.println("[trade] " + r.func_77394_a() + " + " + r.func_77396_b() + " -> " + s + " " + s.func_82833_r() + " " + s.func_77978_p());
        }
    }

    /** Host only: /nbt <hand|persisted> <key> <value> puts a number (else a string) into the held item's tag or the player's PlayerPersisted store, as the orb roller and other mods do. */
    static class CommandNbt extends CommandBase {
        public String func_71517_b() { return "nbt"; }

        public String func_71518_a(ICommandSender sender) { return "/nbt <hand|persisted> <key> <value>"; }

        public int func_82362_a() { return 2; }

        public void func_71515_b(ICommandSender sender, String[] args) {
            net.minecraft.nbt.NBTTagCompound data = ((EntityPlayer) sender).getEntityData(), tag = data.func_74775_l("PlayerPersisted");
            ItemStack held = ((EntityPlayer) sender).func_70694_bm();
            if (args.length != 3 || !args[0].equals("persisted") && (held == null || !args[0].equals("hand"))) throw new WrongUsageException(func_71518_a(sender));
            if (args[0].equals("persisted")) data.func_74782_a("PlayerPersisted", tag);
            else tag = held.field_77990_d = held.field_77990_d == null ? new net.minecraft.nbt.NBTTagCompound() : held.field_77990_d;
            if (args[2].matches("-?[0-9]+")) tag.func_74768_a(args[1], Integer.parseInt(args[2]));
            else tag.func_74778_a(args[1], args[2]);
            sender.func_145747_a(new ChatComponentText("Set " + args[0] + " " + args[1] + " = " + args[2]));
        }
    }

    /** Stand-in for vanilla's /tp: /tp <x> <y> <z>, the sender only. */
    static class CommandTeleport extends CommandBase {
        public String func_71517_b() { return "tp"; }

        public String func_71518_a(ICommandSender sender) { return "/tp <x> <y> <z>"; }

        public int func_82362_a() { return 2; }

        /**
         * Vanilla /tp can also move another player or teleport to a player, and accepts ~ relative
         * coordinates; this one moves the sender to absolute coordinates only.
         */
        public void func_71515_b(ICommandSender sender, String[] args) {
            if (args.length != 3) throw new WrongUsageException(func_71518_a(sender));
            EntityPlayerMP p = func_71521_c(sender);
            p.field_71135_a.func_147364_a(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]), p.field_70177_z, p.field_70125_A);
            sender.func_145747_a(new ChatComponentText("Teleported " + p.func_70005_c_() + " to " + p));
        }
    }

    /** Stand-in for the server's /op and /deop: sets the sender's operator level. */
    static class CommandOp extends CommandBase {
        private final String name;
        private final int level;

        CommandOp(String name, int level) {
            this.name = name;
            this.level = level;
        }

        public String func_71517_b() { return name; }

        public String func_71518_a(ICommandSender sender) { return "/" + name; }

        /**
         * Lets any sender run it, while the server's /op and /deop require operator permission.
         */
        public boolean func_71519_b(ICommandSender sender) { return true; }

        /**
         * The server's commands take a player name and add or remove that player on the operator
         * list; this one sets the sender's own level, 4 for op and 0 for deop as registered.
         */
        public void func_71515_b(ICommandSender sender, String[] args) {
            func_71521_c(sender).opLevel = level;
            sender.func_145747_a(new ChatComponentText("Operator level of " + sender.func_70005_c_() + " is now " + level));
        }
    }

    /** A click on a slot of the open container: the server does it, then the client's copy shows the result. */
    public void slot(int id, int mode) {
        net.minecraft.inventory.Container server = player.field_71070_bA, client = clientPlayer.field_71070_bA;
        server.func_75144_a(id, 0, mode, player);
        for (int i = 0; i < server.field_75151_b.size() && i < client.field_75151_b.size(); i++) {
            net.minecraft.inventory.Slot s = server.func_75139_a(i);
            if (s.field_75224_c != player.field_71071_by) client.func_75139_a(i).func_75215_d(s.func_75211_c() == null ? null : s.func_75211_c().func_77946_l());
        }
        ItemStack cursor = player.field_71071_by.func_70445_o();
        System.out.println("[slot] cursor: " + (cursor == null ? "empty" : cursor + " " + cursor.func_82833_r()));
    }
}
