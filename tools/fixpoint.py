#!/usr/bin/env python3
"""Keep out of the build each source file that does not compile, and list them in the README.

Compiles (mvn -o compile) again and again; each round adds the files that the compilers name in
an error to build/compile-excludes.txt, with the first thing each waits for, until the build
passes. Then it rewrites the README's list of files left out (between the two markers).
To bring files in: delete their lines from build/compile-excludes.txt, mend them, run this.
Usage: python3 tools/fixpoint.py [--readme-only]
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
EXCLUDES = os.path.join(ROOT, 'build', 'compile-excludes.txt')
STUB_EXCLUDES = os.path.join(ROOT, 'build', 'stub-excludes.txt')
README = os.path.join(ROOT, 'README.md')
BEGIN, END = '<!-- left-out: begin -->', '<!-- left-out: end -->'
SRC = 'target/filtered-src/(main|stubs)/'
KT = re.compile(r'^\[ERROR\] file://.*?' + SRC + r'(\S+?\.kt):\d+:\d+ (.*)$')
JAVA = re.compile(r'^\[ERROR\] .*?' + SRC + r'(\S+?\.java):\[\d+,\d+\] (?:error: )?(.*)$')  # forked javac says 'error: '


def reason(msg, nxt):
    m = re.search(r"Unresolved reference '([^']+)'", msg)
    if m:
        return 'waits for: ' + m.group(1)
    if msg.startswith('cannot find symbol') and nxt.strip().startswith('symbol:'):
        return 'waits for: ' + nxt.split(':', 1)[1].strip().split()[-1]
    m = re.match(r'package (\S+) does not exist', msg)
    if m:
        return 'waits for: ' + m.group(1)
    return 'does not compile yet: ' + msg[:100]


def read_reasons():
    text = open(README).read()
    part = text[text.index(BEGIN):text.index(END)]
    return dict(re.findall(r'^- `([^`]+)`: (.*)$', part, re.M))


def excluded():
    stubs = ['stubs/' + l.strip() for l in open(STUB_EXCLUDES) if l.strip() and not l.startswith('#')]
    return [l.strip() for l in open(EXCLUDES) if l.strip() and not l.startswith('#')] + stubs


def compile_round(i):
    log = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=ROOT, capture_output=True, text=True).stdout
    if 'BUILD SUCCESS' in log:
        return {}
    lines = log.splitlines()
    bad = {}
    for k, line in enumerate(lines):
        m = KT.match(line) or JAVA.match(line)
        key = m and (m.group(2) if m.group(1) == 'main' else 'stubs/' + m.group(2))
        if m and key not in bad:
            bad[key] = reason(m.group(3), lines[k + 1] if k + 1 < len(lines) else '')
    if not bad:
        sys.exit('build fails with no file named:\n' + '\n'.join(l for l in lines if 'ERROR' in l)[:3000])
    return bad


def write_readme(reasons):
    files = excluded()
    body = ['%d files of src/main/java and stubs/ stay out of the build (build/compile-excludes.txt). '
            'Each waits for a class or package that is not written yet, unless said otherwise. Stand-ins in '
            'stubs/ that wait for a left-out source are listed too (build/stub-excludes.txt).' % len(files), '']
    for p in sorted(files):
        body.append('- `%s`: %s' % (p, reasons.get(p, 'waits for: a class that is not written yet')))
    text = open(README).read()
    a, b = text.index(BEGIN) + len(BEGIN), text.index(END)
    open(README, 'w').write(text[:a] + '\n' + '\n'.join(body) + '\n' + text[b:])


def main():
    reasons = read_reasons()
    if '--readme-only' not in sys.argv:
        for i in range(1, 40):
            bad = compile_round(i)
            print('round %d: %d files with errors' % (i, len(bad)), flush=True)
            if not bad:
                break
            reasons.update(bad)
            with open(EXCLUDES, 'a') as f:
                f.write(''.join(p + '\n' for p in sorted(bad) if not p.startswith('stubs/')))
            with open(STUB_EXCLUDES, 'a') as f:
                f.write(''.join(p[6:] + '\n' for p in sorted(bad) if p.startswith('stubs/')))
    write_readme(reasons)


if __name__ == '__main__':
    main()
