"""Writes public.xml: pins each resource that an `unnamed` id holder names, and that the app's
res defines, to the id that the holder gives, so that the holders' numbers stay right."""
import os, re, sys
import xml.etree.ElementTree as ET

holders, res = sys.argv[1], sys.argv[2]
TYPES = {0x03: "array", 0x04: "attr", 0x06: "color", 0x07: "dimen", 0x08: "drawable", 0x0a: "id",
         0x0b: "integer", 0x0d: "layout", 0x11: "plurals", 0x12: "raw", 0x13: "string", 0x14: "style"}
VALUE_TAGS = {"string-array": "array", "integer-array": "array", "array": "array", "attr": "attr",
              "color": "color", "dimen": "dimen", "drawable": "drawable", "integer": "integer",
              "plurals": "plurals", "string": "string", "style": "style", "bool": "bool"}

defined = {}
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    path = os.path.join(res, folder)
    for name in sorted(os.listdir(path)):
        file = os.path.join(path, name)
        if kind == "values":
            if name == "public.xml":
                continue
            for el in ET.parse(file).getroot().iter():
                tag = el.tag
                if tag == "item":
                    tag = el.get("type", "")
                kind2 = VALUE_TAGS.get(tag, tag)
                if el.get("name") and not el.get("name").startswith("android:"):
                    defined[(kind2, el.get("name").replace(".", "_"))] = el.get("name")
        else:
            # aapt pins an id only where values/ declare it, not where a layout's @+id makes it.
            defined[(kind, name.split(".")[0])] = name.split(".")[0]

FIELD = re.compile(r'public static int (\w+) = (0x7f[0-9a-fA-F]{6}|21\d{8});')
pinned = {}
for name in sorted(os.listdir(holders)):
    if not name.endswith(".java"):
        continue
    for field, value in FIELD.findall(open(os.path.join(holders, name), encoding="utf-8").read()):
        value = int(value, 0)
        kind = TYPES.get((value >> 16) & 0xff)
        if kind and (kind, field) in defined:
            pinned[(kind, field)] = value

# aapt v1 requires attr to be the package's first type (0x01: "First type is not attr!"), while the
# holders number attrs as type 0x04; attr names are therefore left to aapt, and the attr ids that
# AttrRes, StyleableIds and ThemeAttrs hold match none of them.
pinned = {key: value for key, value in pinned.items() if key[0] != "attr"}

print('<?xml version="1.0" encoding="utf-8"?>')
print("<resources>")
for (kind, field), value in sorted(pinned.items(), key=lambda item: item[1]):
    print(f'    <public type="{kind}" name="{defined[(kind, field)]}" id="0x{value:08x}" />')
print("</resources>")
