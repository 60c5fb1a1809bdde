#!/usr/bin/env python3
"""Build step for the Android parts that Maven has no plug-in for here.

Unpacks the AARs that maven-dependency-plugin copied to <target>/aars (main ones into
target/classes, test-only ones into target/test-classes), runs aapt once over the app's
resources and those of the AARs, and writes an R class for each library package with the
app's resource ids.
Usage: aar.py <target dir> <framework-res.apk>
"""
import os
import re
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def aars(folder):
    found = {}
    for root, _, files in os.walk(os.path.join(target, 'aars', folder)):
        for name in files:
            if name.endswith('.aar'):
                path = os.path.join(root, name)
                found[os.path.relpath(path, os.path.join(target, 'aars', folder))] = path
    return found


def unpack(key, path, classes):
    out = os.path.join(target, 'aar-unpacked', key.replace('/', '_')[:-4])
    with zipfile.ZipFile(path) as aar:
        aar.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as j:
                j.extractall(classes, [n for n in j.namelist() if not n.startswith('META-INF/')])
    return out


main = aars('main')
test = {k: v for k, v in aars('test').items() if k not in main}
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
os.makedirs(classes, exist_ok=True)
os.makedirs(test_classes, exist_ok=True)
libraries = [unpack(k, main[k], classes) for k in sorted(main)]
for k in sorted(test):
    unpack(k, test[k], test_classes)

gen = os.path.join(target, 'generated-sources', 'r')
symbols = os.path.join(target, 'aapt')
os.makedirs(gen, exist_ok=True)
os.makedirs(symbols, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), '-I', framework,
           '-S', os.path.join(base, 'src', 'main', 'res')]
for lib in libraries:
    if os.path.isdir(os.path.join(lib, 'res')):
        command += ['-S', os.path.join(lib, 'res')]
command += ['-J', gen, '--output-text-symbols', symbols, '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(command, check=True)

ids = {}
with open(os.path.join(symbols, 'R.txt')) as f:
    for line in f:
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        ids[(rtype, name)] = (kind, value)

for lib in libraries:
    rtxt = os.path.join(lib, 'R.txt')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    with open(os.path.join(lib, 'AndroidManifest.xml')) as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    types = {}
    with open(rtxt) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in ids:
                types.setdefault(parts[1], []).append(parts[2])
    body = ['package %s;\n\npublic final class R {\n' % package]
    for rtype in sorted(types):
        body.append('    public static final class %s {\n' % rtype)
        for name in types[rtype]:
            kind, value = ids[(rtype, name)]
            if kind == 'int[]':
                body.append('        public static final int[] %s = %s;\n' % (name, value))
            else:
                body.append('        public static final int %s = %s;\n' % (name, value))
        body.append('    }\n')
    body.append('}\n')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write(''.join(body))
