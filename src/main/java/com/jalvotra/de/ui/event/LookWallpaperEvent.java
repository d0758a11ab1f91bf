package com.jalvotra.de.ui.event;

// 激励视频关闭或失败后发出
public class LookWallpaperEvent {
}
