#!/usr/bin/env python3
"""Build step: pins every resource in src/main/res to its id in the committed R.java files.

Writes OUT/values/public.xml (and the id declarations a pin needs) and OUT/../aar-packages.txt,
the packages of the unpacked AARs, for aapt's --extra-packages.
usage: pin_resources.py RES_DIR OUT_RES_DIR AAR_DIR R.java...
"""
import os, re, sys, glob

res_dir, out_dir, aar_dir, r_files = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]

ids = {}
for path in r_files:
    kind = None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
        if m and kind != "styleable":
            ids[(kind, m.group(1))] = int(m.group(2), 0)

found = set()
declared = {}
declare_ids = set()
for sub in sorted(os.listdir(res_dir)) if os.path.isdir(res_dir) else []:
    kind = sub.split("-")[0]
    for f in glob.glob(os.path.join(res_dir, sub, "*.*")):
        text = open(f, encoding="utf-8", errors="replace").read() if f.endswith(".xml") else ""
        if kind == "values":
            for t, n in re.findall(r"<(string|color|dimen|style|attr|array|string-array|integer|bool|plurals)\s[^>]*?name=\"([^\"]+)\"", text):
                t = {"string-array": "array"}.get(t, t)
                found.add((t, n.replace(".", "_")))
                # R.java holds AppTheme_Dialog for the style AppTheme.Dialog
                declared[(t, n.replace(".", "_"))] = n
            for n in re.findall(r"<item[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"", text) + \
                     re.findall(r"<item[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"", text):
                found.add(("id", n))
        else:
            found.add((kind, os.path.basename(f).split(".")[0]))
        for n in re.findall(r"@\+id/(\w+)", text):
            found.add(("id", n))
            declare_ids.add(n)

os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
with open(os.path.join(out_dir, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n")
    for n in sorted(declare_ids):
        out.write(f'<item type="id" name="{n}"/>\n')
    for (t, n) in sorted(found):
        if (t, n) in ids:
            out.write(f'<public type="{t}" name="{declared.get((t, n), n)}" id="0x{ids[(t, n)]:08x}"/>\n')
    out.write("</resources>\n")

packages = []
for manifest in sorted(glob.glob(os.path.join(aar_dir, "*", "AndroidManifest.xml"))):
    m = re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8", errors="replace").read())
    if m and m.group(1) not in packages and not m.group(1).startswith("com.chat."):
        packages.append(m.group(1))
with open(os.path.join(os.path.dirname(out_dir.rstrip("/")), "aar-packages.txt"), "w") as out:
    out.write(":".join(packages))
