package unnamed;

public final class ComponentFactory {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    public final Object create(RenderConfig config, RenderAttributes attributes) {
        switch (kind) {
            case 0:
                return new KindSpan((RenderTheme) config.theme, 0);
            case 1:
                return new ThemeSpan((RenderTheme) config.theme);
            case 2:
                return new ThemeBlockSpan((RenderTheme) config.theme);
            case 3:
                return new SimpleStyleSpan(0);
            case 4:
                return new HeadingLevelSpan((RenderTheme) config.theme, (Integer) CursorUtil.HEADING_LEVEL.get(attributes));
            case 5:
                return new LinkTargetSpan((RenderTheme) config.theme, (String) CursorUtil.LINK_DESTINATION.get(attributes), (LinkHandler) config.linkResolver);
            case 6:
                Object listType = CursorUtil.LIST_ITEM_TYPE.get(attributes);
                return ListItemKind.BULLET == listType ?
                        new BulletItemSpan((RenderTheme) config.theme, (Integer) CursorUtil.BULLET_LEVEL.get(attributes))
                        :
                        new OrderedItemSpan((RenderTheme) config.theme, String.valueOf(CursorUtil.ORDERED_NUMBER.get(attributes)).concat(""));
            case 7:
                return new SimpleStyleSpan(1);
            default:
                return new KindSpan((RenderTheme) config.theme, 1);
        }
    }
}
