"""Rewrites an unpacked AAR's res folder into what Debian's aapt (v1) reads: expands <macro>
references, declares forward @id references with @+id, writes <id> as <item type="id"> and a percentage dimen as a fraction item, and drops
format= from android: attributes inside declare-styleable, and those attributes that API 29 lacks. Folders for API levels above 29 go:
the framework-res.apk that aapt links against is API 29's."""
import os, re, shutil, subprocess, sys

res, framework = sys.argv[1], sys.argv[2]
known = set(re.findall(r"android:attr/(\w+)", subprocess.run(
    ["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout))
for folder in os.listdir(res):
    level = re.search(r"-v(\d+)", folder)
    if level and int(level.group(1)) > 29:
        shutil.rmtree(os.path.join(res, folder))
macros = {}
files = []
for folder, _, names in os.walk(res):
    for name in names:
        if name.endswith(".xml"):
            path = os.path.join(folder, name)
            text = open(path, encoding="utf-8").read()
            for key, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[key] = value.strip()
            files.append((path, text))

def expand(match):
    value = macros[match.group(1)]
    while value.startswith("@macro/"):
        value = macros[value[len("@macro/"):]]
    return value

for path, text in files:
    new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    new = re.sub(r'@macro/([\w.]+)', expand, new)
    if "/values" in path:
        new = re.sub(r'(<attr name="android:[^"]*")[^/>]*format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", new)
        new = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                     lambda m: m.group(0) if m.group(1) in known else "", new)
        new = new.replace("<id name=", '<item type="id" name=')
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    else:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
