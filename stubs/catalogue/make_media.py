#!/usr/bin/env python3
"""Makes the placeholder media of the story server stand-in's sample catalogue (run from this folder).

Each image is one solid shape of its own colour (the chat's background fills it, under white text), written
at two display scales (@2x, @3x); the audio files are short tones; the Lottie effect is a minimal animation
zipped the way the app loads effects; the video (ffmpeg, if present) is one second of a solid colour.
"""
import json, math, os, shutil, struct, subprocess, wave, zipfile, zlib

IMAGES = {  # name: (shape, rgb)
    "story1": ("circle", (220, 40, 60)), "story2": ("square", (40, 120, 220)),
    "story3": ("triangle", (40, 180, 90)), "season1": ("circle", (240, 160, 20)),
    "season1_cover": ("square", (150, 60, 200)), "season2": ("triangle", (20, 190, 200)),
    "season2_cover": ("circle", (120, 120, 120)), "banner1": ("square", (250, 90, 160)),
    "avatar_mia": ("circle", (255, 200, 150)), "avatar_leo": ("circle", (90, 60, 30)),
    "chat_photo": ("triangle", (255, 230, 0)), "chat_bg": ("plain", (20, 20, 50)),
    "notes_bg": ("square", (245, 235, 210)), "seq1": ("circle", (0, 90, 60)),
    "seq2": ("triangle", (180, 0, 0)),
}


def png(path, size, shape, rgb):
    rows = []
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            u, v = (x + 0.5) / size, (y + 0.5) / size
            inside = {"plain": True, "square": 0.15 < u < 0.85 and 0.15 < v < 0.85,
                      "circle": (u - 0.5) ** 2 + (v - 0.5) ** 2 < 0.16,
                      "triangle": v > 0.15 and abs(u - 0.5) < (v - 0.15) * 0.6}[shape]
            row += bytes(rgb + (255,)) if inside else bytes((255, 255, 255, 255))
        rows.append(bytes(row))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))


def tone(path, hz, seconds):
    with wave.open(path, "wb") as w:
        w.setnchannels(1); w.setsampwidth(1); w.setframerate(8000)
        w.writeframes(bytes(int(128 + 60 * math.sin(2 * math.pi * hz * i / 8000)) for i in range(int(8000 * seconds))))


LOTTIE = {"v": "5.7.4", "fr": 30, "ip": 0, "op": 30, "w": 100, "h": 100, "nm": "pulse", "ddd": 0, "assets": [],
          "layers": [{"ddd": 0, "ind": 1, "ty": 4, "nm": "dot", "sr": 1, "ip": 0, "op": 30, "st": 0, "bm": 0,
                      "ks": {"o": {"a": 0, "k": 100}, "r": {"a": 0, "k": 0}, "p": {"a": 0, "k": [50, 50, 0]},
                             "a": {"a": 0, "k": [0, 0, 0]},
                             "s": {"a": 1, "k": [{"t": 0, "s": [50, 50, 100], "i": {"x": [0.5], "y": [1]},
                                                  "o": {"x": [0.5], "y": [0]}}, {"t": 30, "s": [100, 100, 100]}]}},
                      "shapes": [{"ty": "gr", "nm": "g", "it": [
                          {"ty": "el", "nm": "e", "p": {"a": 0, "k": [0, 0]}, "s": {"a": 0, "k": [40, 40]}},
                          {"ty": "fl", "nm": "f", "c": {"a": 0, "k": [1, 0.2, 0.4, 1]}, "o": {"a": 0, "k": 100}},
                          {"ty": "tr", "p": {"a": 0, "k": [0, 0]}, "a": {"a": 0, "k": [0, 0]},
                           "s": {"a": 0, "k": [100, 100]}, "r": {"a": 0, "k": 0}, "o": {"a": 0, "k": 100}}]}]}]}

if __name__ == "__main__":
    for d in ("media/img", "media/audio", "media/video", "media/lottie"):
        os.makedirs(d, exist_ok=True)
    for name, (shape, rgb) in IMAGES.items():
        for scale in (2, 3):
            png(f"media/img/{name}@{scale}x.png", 16 * scale, shape, rgb)
    tone("media/audio/voice.wav", 440, 0.5)
    tone("media/audio/ringtone.wav", 880, 0.5)
    with zipfile.ZipFile("media/lottie/pulse.zip", "w") as z:
        z.writestr("pulse.json", json.dumps(LOTTIE, separators=(",", ":")))
    if shutil.which("ffmpeg"):
        subprocess.run(["ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=0x3050c0:s=64x64:d=1:r=10",
                        "-c:v", "libx264", "-pix_fmt", "yuv420p", "-movflags", "+faststart", "media/video/clip.mp4"], check=True)
