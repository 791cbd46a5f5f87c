#!/usr/bin/env python3
"""Writes src/main/res/drawable/<name>.png, one small solid PNG for every drawable the code names
(R.drawable.x in src/main/java, @drawable/x in src/main/res). Not part of the build: run it from the
project root after a new drawable name comes into use. The colour tells the kind of thing apart
(first matching rule); items of one kind differ slightly in shade, so a list stays readable.
Controls and backgrounds keep the text on them readable: light under dark text, dark green under
the white text of a selected row."""
import os, re, struct, zlib

RULES = [  # (name pattern, RGB); the first match wins
    (r'_disabled$', (189, 189, 189)),                          # a disabled control: grey
    (r'^green_button', (102, 187, 106)),                       # confirm
    (r'^red_button', (239, 83, 80)),                           # cancel
    (r'yellow', (255, 213, 79)),
    (r'_btn|_button', (100, 181, 246)),                        # other buttons
    (r'green_rounded', (56, 142, 60)),                         # selected row (white text on it)
    (r'bubble_green', (200, 230, 201)),
    (r'grey_light', (238, 238, 238)),                          # unselected background
    (r'bubble|^on_b_|banner|_600_250$', (255, 248, 225)),      # backgrounds under text
    (r'^attack_suc$', (129, 199, 132)), (r'^attack_failed$', (229, 115, 115)),
    (r'^attack_units_|^abrhams|^military|^premium_uav|^spider|^battle_robot|^mecanized|^elite|^spying|^gold_armour'
     r'|^electronic_warfare|^setelite|^massive|^stealtrans|^proffesion|^nuclear_bomb|^super_tank', (121, 134, 84)),
    (r'^attack|^combined_security', (198, 40, 40)),
    (r'^countr|_24$|flag', (92, 107, 192)),                    # countries and flags
    (r'^level_', (255, 193, 7)), (r'^r\d+$', (191, 54, 12)), (r'^e\d+$', (46, 125, 50)),  # ranks
    (r'^ceo_', (126, 87, 194)),
    (r'^world_sites_|_44_44$|_22_22$|_48_48$|^las_vegas|^london_eye|wall_street|^omnicom|^american_b', (171, 71, 188)),
    (r'^concession_', (251, 140, 0)),
    (r'^prod|heavy_machinery', (0, 172, 193)),
    (r'^research_|^rsz_|congress_tech', (94, 53, 177)),
    (r'^meg', (244, 81, 30)),
    (r'^subsidaries_', (67, 160, 71)),
    (r'news$|^economy$|internal_effairs', (84, 110, 122)),
    (r'^hou_|propert|^map_', (236, 64, 122)),
    (r'_land$', (120, 144, 156)),                              # space lands
    (r'coin|mon[ae]y_bag|_pk|bundle|^shop_|fill_actions|no_ads', (255, 179, 0)),  # currency and packages
    (r'^campaign|celebrity|prime_time|brand', (216, 27, 96)),  # media
    (r'^transport|^plane|^yac|^car|taxi|tram|helic|airplane|air_plane|dock|port_', (0, 137, 123)),
    (r'^resource', (141, 110, 99)),
    (r'^business|shop|mall|store|^sp_|club|gym|health|crossfit|billiard|culinaria|wineries|restuarnt|skyscraper'
     r'|hotel|upgrade|startup|nuclear|space|robot|transportation|lobbiysts', (30, 136, 229)),
]
DEFAULT = (120, 144, 156)


def colour(name):
    rgb = next((c for p, c in RULES if re.search(p, name)), DEFAULT)
    if re.search(r'button|_btn|background|rounded|bubble|banner|^on_b_|^circle', name):
        return rgb  # controls keep their exact colour
    d = zlib.crc32(name.encode()) % 41 - 20  # same kind, a slightly different shade each
    return tuple(max(0, min(255, c + d)) for c in rgb)


def size(name):
    m = re.search(r'_(\d+)_(\d+)_?$', name) or re.search(r'_(\d+)()$', name)
    if not m:
        return 48, 48
    w = int(m.group(1)); h = int(m.group(2) or w)
    f = min(1.0, 48.0 / max(w, h))
    return max(1, round(w * f)), max(1, round(h * f))


def png(w, h, pixel):
    rows = b''.join(b'\0' + b''.join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


def image(name):
    w, h = size(name)
    r, g, b = colour(name)
    if name.startswith('circle_'):  # page dots: filled = current page, ring = other pages
        filled = name == 'circle_filled'
        rgb = (55, 71, 79) if filled else (144, 164, 174)
        def dot(x, y):
            d = ((x - w / 2 + 0.5) ** 2 + (y - h / 2 + 0.5) ** 2) ** 0.5
            return (*rgb, 255 if d <= w / 2 and (filled or d >= w / 2 - 5) else 0)
        return png(w, h, dot)
    return png(w, h, lambda x, y: (r, g, b, 255))


def names():
    found = set()
    for top, pattern in (('src/main/java', r'(?<!android\.)R\.drawable\.(\w+)'), ('src/main/res', r'@drawable/(\w+)')):
        for d, _, files in os.walk(top):
            for f in files:
                if f.endswith(('.java', '.xml')):
                    found.update(re.findall(pattern, open(os.path.join(d, f), encoding='utf-8').read()))
    return sorted(found)


if __name__ == '__main__':
    out = 'src/main/res/drawable'
    os.makedirs(out, exist_ok=True)
    for n in names():
        with open(os.path.join(out, n + '.png'), 'wb') as f:
            f.write(image(n))
    print(len(names()), 'drawables in', out)
