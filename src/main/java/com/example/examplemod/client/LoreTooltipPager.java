package com.example.examplemod.client;

import com.example.examplemod.command.LorePagesCommand;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/** Shows an item's lore pages one at a time under its tooltip. */
@SideOnly(Side.CLIENT)
public class LoreTooltipPager {
    private static int page;

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        NBTTagList pages = LorePagesCommand.pages(event.itemStack);
        int n = pages.func_74745_c();
        if (n == 0) return;
        // Presses are taken while the tooltip draws: it is shown inside screens, where no key
        // event reaches the mod, but key bindings still count presses.
        while (LoreKeybinds.nextPage.func_151468_f()) page++;
        while (LoreKeybinds.previousPage.func_151468_f()) page--;
        page = (page % n + n) % n;
        event.toolTip.add("\u00a78Page " + (page + 1) + "/" + n);
        event.toolTip.add(pages.func_150307_f(page));
    }
}
