#!/usr/bin/env python3
"""Compile-check tool for joining files to the build (run `mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/compile-classpath.txt -Dmdep.includeScope=compile` first).
usage: fixpoint.py [--out DIR] [--keep] LISTFILE [LISTFILE...]
Each LISTFILE holds paths relative to /work/main/src/main/java. Compiles them (kotlinc then javac) with
the library classpath and generated R, drops every file with an error, repeats until all compile.
Prints survivors to DIR/ok.txt, dropped files to DIR/dropped.txt, and the errors of each round to
DIR/errors-N.txt (the first round's errors tell why a file fails). --keep: one round only (no dropping)."""
import sys, os, subprocess, glob, re, shutil
args = sys.argv[1:]
out = '/tmp/fixpoint'; keep = False
if '--out' in args:
    i = args.index('--out'); out = args[i+1]; del args[i:i+2]
if '--keep' in args:
    args.remove('--keep'); keep = True
SRC = '/work/main/src/main/java'
files = []
for l in args:
    for x in open(l):
        x = x.strip()
        if x and not x.startswith('#') and x not in files and os.path.exists(os.path.join(SRC, x)):
            files.append(x)
os.makedirs(out, exist_ok=True)
M2 = os.path.expanduser('~/.m2/repository')
libcp = [l for l in open('/work/main/target/compile-classpath.txt').read().strip().split(':') if l.endswith('.jar')]
libcp += sorted(glob.glob('/work/main/target/aar/*/classes.jar')) + sorted(glob.glob('/work/main/target/aar/*/libs/*.jar'))
kc = [glob.glob(M2 + '/org/jetbrains/kotlin/%s/%s/*.jar' % (a, v))[0] for a, v in [
    ('kotlin-compiler-embeddable', '2.2.21'), ('kotlin-stdlib', '2.2.21'), ('kotlin-script-runtime', '2.2.21'),
    ('kotlin-reflect', '1.6.10'), ('kotlin-daemon-embeddable', '2.2.21')]]
kc += glob.glob(M2 + '/org/jetbrains/intellij/deps/trove4j/*/*.jar')[:1]
kc += glob.glob(M2 + '/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.*/*.jar')[:1]
kc += glob.glob(M2 + '/org/jetbrains/annotations/13.0/*.jar')
import fcntl, time
def newest(d):
    return max((os.path.getmtime(os.path.join(a, f)) for a, _, fs in os.walk(d) for f in fs), default=0)
with open('/tmp/fleet-r.lock', 'w') as lk:  # regenerate R when resources changed; one at a time
    fcntl.flock(lk, fcntl.LOCK_EX)
    rj = glob.glob('/work/main/target/generated-sources/r/com/gentrax/gentrax/R.java')
    if not rj or newest('/work/main/src/main/res') > os.path.getmtime(rj[0]):
        r = subprocess.run(['mvn', '-q', '-o', 'generate-sources'], capture_output=True, text=True, cwd='/work/main')
        if r.returncode != 0:
            print('resources fail (aapt):\n' + (r.stdout + r.stderr)[-3000:]); sys.exit(3)
    shutil.rmtree(out + '/r', ignore_errors=True)
    shutil.copytree('/work/main/target/generated-sources/r', out + '/r')
slot = None
while slot is None:  # at most three checks compile at once
    for i in range(3):
        f = open('/tmp/fleet-slot-%d.lock' % i, 'w')
        try:
            fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB); slot = f; break
        except OSError:
            f.close()
    if slot is None:
        time.sleep(5)
rsrc = [p for p in glob.glob(out + '/r/**/*.java', recursive=True)]
rsrc += [p for p in glob.glob('/work/main/stubs/java/**/*.*', recursive=True) if p.endswith(('.java', '.kt'))]
rnd = 0
while True:
    rnd += 1
    files = [f for f in files if os.path.exists(os.path.join(SRC, f))]
    errs = {}
    log = []
    kt = [f for f in files if f.endswith('.kt')]
    jv = [f for f in files if f.endswith('.java')]
    kout = out + '/kclasses'; jout = out + '/jclasses'
    shutil.rmtree(kout, ignore_errors=True); shutil.rmtree(jout, ignore_errors=True)
    if kt:
        cmd = ['java', '-Xmx3g', '-cp', ':'.join(kc), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-nowarn', '-Xnullability-annotations=@android.annotation:ignore', '-no-stdlib', '-no-reflect',
               '-jvm-target', '17', '-cp', ':'.join(libcp), '-d', kout] + ['src/main/java/' + f for f in files] + rsrc
        r = subprocess.run(cmd, capture_output=True, text=True, cwd='/work/main')
        log.append(r.stdout + r.stderr)
        for m in re.finditer(r'(?:e: )?(?:file://)?(?:/work/main/)?src/main/java/(\S+?\.kt):\d+:\d+:? (?:error: )?(.*)', r.stdout + r.stderr):
            errs.setdefault(m.group(1), m.group(2))
        if r.returncode != 0 and not errs:
            print('kotlinc failed without file errors:\n' + (r.stdout + r.stderr)[-3000:]); sys.exit(2)
    if not errs and jv:
        cmd = ['javac', '-J-Xmx3g', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', jout, '-cp', ':'.join([kout] + libcp)] + ['src/main/java/' + f for f in jv] + [x for x in rsrc if x.endswith('.java')]
        r = subprocess.run(cmd, capture_output=True, text=True, cwd='/work/main')
        log.append(r.stdout + r.stderr)
        for m in re.finditer(r'(?:/work/main/)?src/main/java/(\S+?\.java):\d+: error: (.*)\n(?:.*\n){0,2}?(?:\s*symbol:\s*(.*))?', r.stdout + r.stderr):
            errs.setdefault(m.group(1), m.group(2) + ((': ' + m.group(3).strip()) if m.group(3) else ''))
        if r.returncode != 0 and not errs:
            print('javac failed without file errors:\n' + (r.stdout + r.stderr)[-3000:]); sys.exit(2)
    open('%s/errors-%d.txt' % (out, rnd), 'w').write('\n'.join(log))
    print('round %d: %d files, %d with errors' % (rnd, len(files), len(errs)), flush=True)
    if not errs or keep:
        break
    files = [f for f in files if f not in errs]
    with open(out + '/dropped.txt', 'a') as d:
        for f, e in errs.items():
            d.write('%s\t%s\n' % (f, e))
open(out + '/ok.txt', 'w').write('\n'.join(sorted(files)) + '\n')
print('ok: %d files -> %s/ok.txt' % (len(files), out))
