#!/usr/bin/env python3
"""Writes src/main/res/raw/<name>.wav, a 0.1 s silent sound (8 kHz, mono, 8 bit) for every R.raw name
in src/main/java, so that MediaPlayer.create finds each one. Not part of the build: run it from the
project root after a new sound name comes into use."""
import os, re, struct

RATE, SAMPLES = 8000, 800
data = b'\x80' * SAMPLES  # 8-bit PCM is unsigned: 128 is silence
WAV = (b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVE'
       + b'fmt ' + struct.pack('<IHHIIHH', 16, 1, 1, RATE, RATE, 1, 8)
       + b'data' + struct.pack('<I', len(data)) + data)

names = set()
for d, _, files in os.walk('src/main/java'):
    for f in files:
        if f.endswith('.java'):
            names.update(re.findall(r'R\.raw\.(\w+)', open(os.path.join(d, f), encoding='utf-8').read()))
os.makedirs('src/main/res/raw', exist_ok=True)
for n in sorted(names):
    with open(os.path.join('src/main/res/raw', n + '.wav'), 'wb') as out:
        out.write(WAV)
print(len(names), 'sounds in src/main/res/raw')
