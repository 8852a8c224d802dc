#!/usr/bin/env python3
"""aapt (v1) knows no <macro> (aapt2 only): inline each @macro/x reference with the macro's value and drop the macros.
usage: res-macros.py <res dir>..."""
import os, re, sys

for res in sys.argv[1:]:
    files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    macros = {}
    for p in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding="utf-8").read()):
            macros[name] = value.strip()
    if not macros:
        continue
    for p in files:
        s = open(p, encoding="utf-8").read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
        for _ in range(3):
            t = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
