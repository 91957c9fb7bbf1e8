#!/usr/bin/env python3
"""Does what the Android Gradle plugin would: puts the AARs' classes on the class paths and
compiles the app's resources with the libraries' ones (Debian's aapt), writing R for the app and
for each library that has resources, and the resources apk that Robolectric loads.

Run by Maven in generate-sources: python3 tools/android_build.py <target folder>.
The AARs come from maven-dependency-plugin: target/aars/main (compile scope) and target/aars/all.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
main_aars = {os.path.basename(p) for p in glob.glob(os.path.join(target, "aars/main/*.aar"))}
res_dirs, packages = [], []


def unpack_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if not name.endswith("/") and name != "module-info.class" and not re.match(r"META-INF/.*\.(SF|RSA|DSA)$", name):
                z.extract(name, into)


def mend_res(res):
    """aapt v1 refuses three forms that newer tools accept; they are rewritten to older ones."""
    for path in glob.glob(os.path.join(res, "**/*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if "/layout" in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


for aar in sorted(glob.glob(os.path.join(target, "aars/all/*.aar"))):
    name = os.path.basename(aar)
    out = os.path.join(target, "aar", name[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    classes = os.path.join(target, "classes" if name in main_aars else "test-classes")
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
        if os.path.exists(jar):
            unpack_jar(jar, classes)
    res = os.path.join(out, "res")
    if name in main_aars and os.path.isdir(res) and any(os.scandir(res)):
        mend_res(res)
        res_dirs.append(res)
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))

gen = os.path.join(target, "generated-sources/r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, "resources.apk")
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", manifest,
           "-I", FRAMEWORK, "-S", os.path.join(root, "src/main/res")]
for res in res_dirs:
    command += ["-S", res]
command += ["-J", gen, "--extra-packages", ":".join(packages), "--custom-package", "ai.sao.miao.free", "-F", apk]
subprocess.run(command, check=True)

config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package=ai.sao.miao.free\n")
