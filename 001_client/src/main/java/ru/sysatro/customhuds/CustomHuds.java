package ru.sysatro.customhuds;

import net.minecraftforge.fml.common.Mod;

/** The mod's start; the loader registers ModEventBusEvents by its own annotation. */
@Mod("customhuds")
public class CustomHuds {
}
