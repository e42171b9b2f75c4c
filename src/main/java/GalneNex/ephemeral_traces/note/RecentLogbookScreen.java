/*
 * Screen that pages through the text lines it is given, ten per page (the PAGE_SIZE shared with
 * RecentPresenceLog). m_7856_ places the previous, next and close buttons, whose handlers only
 * change pageIndex or close the screen. Each render derives the visible slice from pageIndex, so a
 * page change shows up on the next frame.
 */
package GalneNex.ephemeral_traces.note;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pages hold RecentPresenceLog.PAGE_SIZE (10) lines.
 */
public class RecentLogbookScreen extends Screen {
    /**
     * Kept as passed in, not copied; paging reads it by index.
     */
    private final List<String> lines;
    /**
     * Zero-based; kept between 0 and the last page that has lines by the two button handlers.
     */
    private int pageIndex = 0;

    public RecentLogbookScreen(List<String> lines) {
        super(Component.m_237113_("浮生手札"));
        this.lines = lines;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int buttonWidth = 70;
        int buttonHeight = 20;
        // Buttons are anchored 12 px from the right and bottom edges using the current size, so
        // they are placed again whenever init runs.
        int right = this.f_96543_ - 12;
        int bottom = this.f_96544_ - 12;

        this.m_142416_(Button.m_253074_(Component.m_237113_("上一页"), button -> {
            if (pageIndex > 0) pageIndex--;
        }).m_252987_(right - buttonWidth * 2 - 10, bottom - buttonHeight, buttonWidth, buttonHeight).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("下一页"), button -> {
            // Advances only when the next page has a line. With 25 lines, index 1 moves to 2
            // because 20 < 25, while index 2 stays because 30 < 25 fails.
            if ((pageIndex + 1) * RecentPresenceLog.PAGE_SIZE < lines.size()) pageIndex++;
        }).m_252987_(right - buttonWidth - 4, bottom - buttonHeight, buttonWidth, buttonHeight).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("关闭"), button -> this.m_7379_())
                .m_252987_(12, bottom - buttonHeight, buttonWidth, buttonHeight).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        int left = 30;
        int top = 24;
        int width = this.f_96543_ - 60;
        int height = this.f_96544_ - 60;
        graphics.m_280509_(left, top, left + width, top + height, 0xC0000000);
        graphics.m_280509_(left + 2, top + 2, left + width - 2, top + 18, 0xD0A67C2F);
        graphics.m_280614_(this.f_96547_,
                Component.m_237113_("浮生手札"), left + 12, top + 6, 0xFFF3C6, false);

        // The inner Math.max keeps an empty list at one page: 0 lines gives ceil(1/10.0) = 1, and
        // 25 lines gives ceil(2.5) = 3.
        int totalPages = Math.max(1, (int) Math.ceil(Math.max(1, lines.size()) / (double) RecentPresenceLog.PAGE_SIZE));
        graphics.m_280056_(this.f_96547_,
                "第 " + (pageIndex + 1) + "/" + totalPages + " 页",
                this.f_96543_ - 120, top + 6, 0xE0E0E0, false);

        int start = pageIndex * RecentPresenceLog.PAGE_SIZE;
        // Clamps the last page to the list size, so 25 lines show indices 20 to 24 on page three.
        int end = Math.min(start + RecentPresenceLog.PAGE_SIZE, lines.size());
        int y = top + 28;
        if (lines.isEmpty()) {
            graphics.m_280056_(this.f_96547_, "暂无最近进出记录", left + 12, y, 0xBBBBBB, false);
            return;
        }
        for (int i = start; i < end; i++) {
            graphics.m_280056_(this.f_96547_, lines.get(i), left + 12, y, 0xF0F0F0, false);
            y += 10;
            // Lines are 10 px apart; a short window cuts the page off rather than drawing past the
            // panel's bottom edge.
            if (y > top + height - 20) break;
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
