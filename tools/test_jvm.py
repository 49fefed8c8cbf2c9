#!/usr/bin/env python3
"""Prints the java that the tests and the start run in, for Surefire's jvm (-Djvm=...).

ObjectBox serves its native library for Linux x86-64 only. On x86-64 this is the JDK's own java.
Elsewhere (Arm) the build stays native and only the test JVM is an amd64 OpenJDK 17 run by qemu-user,
both from Debian's packages. Once per machine, into one folder outside the repo (TEST_JVM_ROOT,
default ~/.x64-jvm), it:

1. adds the amd64 architecture to dpkg and installs qemu-user;
2. downloads openjdk-17-jre-headless:amd64 and the amd64 libraries it and Robolectric's native
   graphics need (apt-get download, never apt-get install: the host's amd64 JDK names are symlinks
   to its own JDK, which an install would overwrite) and unpacks them with dpkg-deb -x;
3. points the absolute symlinks inside the folder into the folder;
4. writes the wrapper <folder>/wrap/bin/java, which runs the amd64 java under qemu-x86_64, with C1
   only (-XX:TieredStopAtLevel=1): emulated, C2 took more time compiling than the tests took running.

Progress goes to stderr; stdout holds only the java's path.
"""
import os
import platform
import re
import shutil
import subprocess
import sys

ROOT = os.environ.get("TEST_JVM_ROOT", os.path.expanduser("~/.x64-jvm"))
AMD64_JAVA = "/usr/lib/jvm/java-17-openjdk-amd64/bin/java"
PACKAGES = ["openjdk-17-jre-headless:amd64", "libstdc++6:amd64", "libfontconfig1:amd64", "libfreetype6:amd64"]
# packages that only install scripts or system services use; the JVM needs none of them
SKIP = re.compile(r"^(cdebconf|dpkg|install-info|libdebian-installer4|debconf|perl|systemd|libsystemd|libelogind"
                  r"|elogind|java-common|ca-certificates)")


def run(cmd, **kwargs):
    sys.stderr.write("+ " + " ".join(cmd) + "\n")
    return subprocess.run(cmd, check=True, stdout=kwargs.pop("stdout", sys.stderr), text=True, **kwargs)


def dependencies():
    out = run(["apt-cache", "depends", "--recurse", "--no-recommends", "--no-suggests", "--no-conflicts",
               "--no-breaks", "--no-replaces", "--no-enhances"] + PACKAGES, stdout=subprocess.PIPE).stdout
    names = {line for line in out.splitlines() if re.match(r"^[a-z0-9][a-z0-9.+-]*:amd64$", line)}
    return sorted(name for name in names if not SKIP.match(name))


def install(root, wrapper):
    env = dict(os.environ, DEBIAN_FRONTEND="noninteractive")
    run(["dpkg", "--add-architecture", "amd64"])
    run(["apt-get", "update", "-qq"], env=env)
    run(["apt-get", "install", "-y", "-qq", "qemu-user"], env=env)
    debs = os.path.join(root, "debs")
    os.makedirs(debs, exist_ok=True)
    run(["apt-get", "download"] + dependencies(), cwd=debs)
    for deb in sorted(os.listdir(debs)):
        run(["dpkg-deb", "-x", os.path.join(debs, deb), root])
    for folder, dirs, files in os.walk(root):
        for name in dirs + files:
            link = os.path.join(folder, name)
            target = os.readlink(link) if os.path.islink(link) else ""
            if target.startswith("/"):
                os.remove(link)
                os.symlink(root + target, link)
    os.makedirs(os.path.dirname(wrapper), exist_ok=True)
    with open(wrapper, "w") as f:  # executable only once whole, which is what main() checks
        f.write('#!/bin/sh\nexec qemu-x86_64 -L %s %s%s -XX:TieredStopAtLevel=1 "$@"\n' % (root, root, AMD64_JAVA))
    os.chmod(wrapper, 0o755)


def main():
    if platform.machine() == "x86_64":
        home = os.environ.get("JAVA_HOME")
        print(os.path.join(home, "bin", "java") if home else os.path.realpath(shutil.which("java")))
        return
    wrapper = os.path.join(ROOT, "wrap", "bin", "java")
    if not os.access(wrapper, os.X_OK):
        install(ROOT, wrapper)
    print(wrapper)


if __name__ == "__main__":
    main()
