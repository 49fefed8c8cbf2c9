#!/usr/bin/env python3
"""Android build step for the Maven build (run by exec-maven-plugin in generate-sources).

1. Stages the app sources (src/main/java and stubs/) into target/app-src.
2. Unpacks the AARs that maven-dependency-plugin copied: classes into target/classes (test AARs into
   target/test-classes), res/ and R.txt into target/android/.
3. Makes the libraries' res readable by Debian's aapt2 (2.19): drops res dirs for API > 29, inlines
   <macro>, drops attributes that framework-res.apk (API 29) lacks.
4. Compiles and links all res with aapt2 against framework-res.apk into target/android/resources.ap_,
   pinning every id of the hand-kept R classes with --stable-ids.
5. Writes the R classes of the library packages (target/generated-sources/android-r), fails when the
   table gives a field of a hand-kept R class another value, and writes Robolectric's test_config.properties.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = "com.welvetia.twentyonedayschallenge"
HAND_KEPT_R = [
    "src/main/java/com/welvetia/twentyonedayschallenge/R.java",
    "src/main/java/androidx/cardview/R.java",
    "src/main/java/com/google/android/play/corecommon/R.java",
]
MAX_API = 29
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"


def run(cmd, log):
    proc = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    log.write(" ".join(cmd) + "\n" + proc.stdout + "\n")
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout)
        sys.exit("aapt2 failed: " + " ".join(cmd[:3]))
    return proc.stdout


def stage_sources(base, target):
    out = os.path.join(target, "app-src")
    shutil.rmtree(out, ignore_errors=True)
    for root_name in ("src/main/java", "stubs"):
        root = os.path.join(base, root_name)
        for dirpath, _, files in os.walk(root):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                src = os.path.join(dirpath, name)
                rel = os.path.relpath(src, root)
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(src, dst)


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with z.open(entry) as jar_file, zipfile.ZipFile(jar_file) as jar:
                    for member in jar.namelist():
                        if member.endswith(".class") and not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                            jar.extract(member, dest)


def framework_attrs(framework):
    """Names of the public android: attrs that framework-res.apk has."""
    out = subprocess.run(["aapt2", "dump", "resources", framework], stdout=subprocess.PIPE,
                         stderr=subprocess.DEVNULL, text=True).stdout
    return set(re.findall(r"resource 0x0101\w+ attr/(\w+)", out))


def sanitize_xml(path, known_attrs, macros):
    text = open(path, encoding="utf-8").read()
    if "android:" not in text and "@macro/" not in text and "<macro" not in text:
        return text
    for name, value in macros.items():
        text = text.replace("@macro/" + name + "<", value + "<").replace('"@macro/' + name + '"', '"' + value + '"')
    text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)

    def unknown(name):
        return name not in known_attrs
    # style items, styleable attrs and XML attributes of framework attrs that API 29 lacks
    text = re.sub(r"\s*<item name=\"android:(\w+)\"[^>]*>[^<]*</item>",
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r"\s*<attr name=\"android:(\w+)\"[^>]*/>",
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    return text


def sanitize_res(src, dst, known_attrs):
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    values = os.path.join(src, "values", "values.xml")
    if os.path.exists(values):
        for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(values, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2)
    for dirname in sorted(os.listdir(src)):
        api = re.search(r"-v(\d+)(-|$)", dirname)
        if api and int(api.group(1)) > MAX_API:
            continue
        os.makedirs(os.path.join(dst, dirname))
        for name in os.listdir(os.path.join(src, dirname)):
            path = os.path.join(src, dirname, name)
            out = os.path.join(dst, dirname, name)
            if name.endswith(".xml"):
                open(out, "w", encoding="utf-8").write(sanitize_xml(path, known_attrs, macros))
            else:
                shutil.copyfile(path, out)


def read_r_java(path):
    """(class name, package, {type: {field: value}}) of a hand-kept R.java; styleables left out."""
    text = open(path, encoding="utf-8").read()
    package = re.search(r"package ([\w.]+);", text).group(1)
    fields = {}
    kind = None
    for line in text.splitlines():
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.search(r"static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
        if m and kind != "styleable":
            fields.setdefault(kind, {})[m.group(1)] = int(m.group(2), 0)
    return package, fields


def parse_r_txt(path):
    """{(type, name): value} of aapt2's R.txt (styleables as lists)."""
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        java_type, kind, name, value = parts
        value = value.strip()
        if java_type == "int[]":
            table[(kind, name)] = [v.strip() for v in value.strip("{} ").split(",") if v.strip()]
        else:
            table[(kind, name)] = value
    return table


def write_library_r(package, symbols, table, out_dir):
    lines = ["package %s;" % package, "", "public final class R {", "  private R() {}"]
    kinds = {}
    for kind, name in symbols:
        kinds.setdefault(kind, []).append(name)
    for kind in sorted(kinds):
        lines.append("  public static final class %s {" % kind)
        for name in sorted(set(kinds[kind])):
            value = table.get((kind, name))
            if kind == "styleable" and (isinstance(value, list) or (value is None and "_" not in name)):
                lines.append("    public static final int[] %s = { %s };" % (name, ", ".join(value or [])))
            else:
                if value is None and kind == "styleable":
                    value = table.get((kind, name.replace("_android_", "_")), "0")
                lines.append("    public static final int %s = %s;" % (name, value if value is not None else "0"))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--basedir", required=True)
    parser.add_argument("--framework", required=True)
    args = parser.parse_args()
    base = os.path.abspath(args.basedir)
    target = os.path.join(base, "target")
    work = os.path.join(target, "android")
    os.makedirs(work, exist_ok=True)
    log = open(os.path.join(work, "aapt2.log"), "w")
    stage_sources(base, target)

    # AARs: classes and resources
    known_attrs = framework_attrs(args.framework)
    libraries = []  # (name, package, res dir or None, R.txt symbols)
    stamp = os.path.join(work, "libs.stamp")
    fresh = not os.path.exists(stamp)
    for folder, classes in (("aars", "classes"), ("test-aars", "test-classes")):
        aar_dir = os.path.join(target, folder)
        for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
            path = os.path.join(aar_dir, aar)
            name = aar[:-4]
            unpack_classes(path, os.path.join(target, classes))
            if folder != "aars":
                continue
            with zipfile.ZipFile(path) as z:
                manifest = ET.fromstring(z.read("AndroidManifest.xml"))
                package = manifest.get("package")
                symbols = []
                if "R.txt" in z.namelist():
                    for line in z.read("R.txt").decode().splitlines():
                        parts = line.split(" ")
                        if len(parts) >= 3:
                            symbols.append((parts[1], parts[2]))
                res_dir = None
                if any(n.startswith("res/") and not n.endswith("/") for n in z.namelist()):
                    raw = os.path.join(work, "lib-raw", name)
                    res_dir = os.path.join(work, "lib-res", name)
                    if fresh or not os.path.isdir(res_dir):
                        shutil.rmtree(raw, ignore_errors=True)
                        for n in z.namelist():
                            if n.startswith("res/") and not n.endswith("/"):
                                z.extract(n, raw)
                        sanitize_res(os.path.join(raw, "res"), res_dir, known_attrs)
            libraries.append((name, package, res_dir, symbols))

    # compile: libraries (lowest level first, so higher ones overlay them), then the app
    flat = os.path.join(work, "flat")
    os.makedirs(flat, exist_ok=True)
    overlays = []
    for name, _, res_dir, symbols in sorted(libraries, key=lambda l: len(l[3])):
        if res_dir is None:
            continue
        out = os.path.join(flat, name + ".zip")
        if fresh or not os.path.exists(out):
            run(["aapt2", "compile", "--dir", res_dir, "-o", out], log)
        overlays.append(out)
    app_res = os.path.join(base, "src/main/res")
    if os.path.isdir(app_res):
        out = os.path.join(flat, "app.zip")
        run(["aapt2", "compile", "--dir", app_res, "-o", out], log)
        overlays.append(out)
    open(stamp, "w").close()

    # stable ids from the hand-kept R classes (style names are written with dots in the table)
    hand_kept = [read_r_java(os.path.join(base, p)) for p in HAND_KEPT_R]
    stable = os.path.join(work, "stable-ids.txt")
    with open(stable, "w") as f:
        for _, fields in hand_kept:
            for kind, entries in fields.items():
                for field, value in entries.items():
                    name = field.replace("_", ".") if kind == "style" else field
                    f.write("%s:%s/%s = 0x%08x\n" % (APP_PACKAGE, kind, name, value))

    ap = os.path.join(work, "resources.ap_")
    r_all = os.path.join(work, "r-all")
    shutil.rmtree(r_all, ignore_errors=True)
    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    cmd = ["aapt2", "link", "-o", ap, "-I", args.framework, "--manifest", manifest,
           "--auto-add-overlay", "--no-version-vectors", "--stable-ids", stable,
           "--java", r_all, "--output-text-symbols", os.path.join(work, "R.txt")]
    for overlay in overlays:
        cmd += ["-R", overlay]
    run(cmd, log)
    table = parse_r_txt(os.path.join(work, "R.txt"))

    # hand-kept R classes must match the table
    differ = []
    for (package, fields), path in zip(hand_kept, HAND_KEPT_R):
        for kind, entries in fields.items():
            for field, value in entries.items():
                got = table.get((kind, field))
                if got is None or int(got, 0) != value:
                    differ.append("%s %s.%s = 0x%08x, table: %s" % (path, kind, field, value, got))
    if differ:
        sys.exit("hand-kept R fields differ from the resource table:\n  " + "\n  ".join(differ))

    # library R classes, for library packages only (the hand-kept ones stay the only copies of theirs)
    skip = {package for package, _ in hand_kept}
    r_out = os.path.join(target, "generated-sources", "android-r")
    shutil.rmtree(r_out, ignore_errors=True)
    by_package = {}
    for _, package, _, symbols in libraries:
        if package and package not in skip and symbols:
            by_package.setdefault(package, []).extend(symbols)
    for package, symbols in by_package.items():
        write_library_r(package, symbols, table, r_out)

    config_dir = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % ap)
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
