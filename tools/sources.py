#!/usr/bin/env python3
"""Links the source files the build compiles into one folder (the pom's sourceDirectory).
usage: sources.py <basedir> <out dir>
The build compiles exactly: every file listed in sources/*.txt (a path from the repository root per line;
'#' starts a comment), plus everything under stubs/sdk/ (the stand-ins for outside code).
A path under src/main/java/ or stubs/sdk/ keeps the rest of its path, so Java files stay in their package folders."""
import os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
files, errors = {}, []
lists = sorted(f for f in os.listdir(os.path.join(base, "sources")) if f.endswith(".txt"))
for name in lists:
    for n, line in enumerate(open(os.path.join(base, "sources", name), encoding="utf-8"), 1):
        path = line.split("#", 1)[0].strip()
        if not path:
            continue
        if not os.path.isfile(os.path.join(base, path)):
            errors.append(f"sources/{name}:{n}: no such file: {path}")
        elif path in files:
            errors.append(f"sources/{name}:{n}: listed twice (also {files[path]}): {path}")
        else:
            files[path] = f"sources/{name}:{n}"
for root, _, names in os.walk(os.path.join(base, "stubs", "sdk")):
    for f in names:
        files[os.path.relpath(os.path.join(root, f), base)] = "stubs/sdk"
if errors:
    sys.exit("\n".join(errors))
shutil.rmtree(out, ignore_errors=True)
for path in files:
    rel = path
    for prefix in ("src/main/java/", "stubs/sdk/"):
        if rel.startswith(prefix):
            rel = rel[len(prefix):]
    target = os.path.join(out, rel)
    if os.path.lexists(target):
        sys.exit(f"two listed files land on {rel}")
    os.makedirs(os.path.dirname(target), exist_ok=True)
    os.symlink(os.path.abspath(os.path.join(base, path)), target)
print(f"sources: {len(files)} files from {len(lists)} lists and stubs/sdk")
