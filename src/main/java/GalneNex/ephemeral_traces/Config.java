package GalneNex.ephemeral_traces;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * 通用配置 — registered by Ephemeral_traces as the COMMON config. Nothing reads a value from it
 * yet, so it holds none.
 */
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
