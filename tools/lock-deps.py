#!/usr/bin/env python3
"""Write deps/pom.xml, the flat list of every Android library the app needs, from deps/android-deps.txt.

Why: AndroidX POMs are written for Gradle (which reads the richer .module files). Taken by Maven:
  * many name an AAR-only module without <type>aar</type>, so Maven looks for a .jar that does not
    exist (e.g. lifecycle-viewmodel-compose-android -> ui-android:jar) and the build stops;
  * they pin each other with exact ranges ([2.9.0,2.9.0] vs [2.9.4,2.9.4]), which Maven can't merge;
  * Maven takes the nearest version, not the highest, so it mixes versions of one library group.
So this script lets Maven only *collect* the graph (dependency:tree, no downloads of jars), raises
every module to the highest version any library asks for (what Gradle does), repeats until
nothing changes, and writes every module once, with its real type and <exclusions> of '*', so
Maven resolves nothing transitively from these POMs.

Run it after changing deps/android-deps.txt:  python3 tools/lock-deps.py   (needs mvn and the registry)
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
WISH = os.path.join(ROOT, 'deps', 'android-deps.txt')
OUT = os.path.join(ROOT, 'deps', 'pom.xml')
M2 = os.path.join(os.path.expanduser('~'), '.m2', 'repository')
TREE_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree'

ATOMIC_GROUPS = {'androidx.lifecycle', 'androidx.navigation', 'androidx.savedstate', 'androidx.room',
                 'androidx.sqlite', 'androidx.activity', 'androidx.compose.runtime', 'androidx.compose.ui',
                 'androidx.compose.foundation', 'androidx.compose.animation', 'androidx.compose.material',
                 'androidx.compose.material3'}
NODE = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle)(?::[\w.\-]+)?:([^\s:()]+):(compile|runtime|provided|test|system)'
                  r'(?: - ([^)]*))?')


def vkey(v):
    """Order versions roughly as Maven does: numbers numerically, alpha<beta<rc<release."""
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            m = re.match(r'(alpha|beta|rc|m)(\d*)$', p.lower())
            if m:
                out.append((0, ['m', 'alpha', 'beta', 'rc'].index(m.group(1)), int(m.group(2) or 0)))
            else:
                out.append((1, 0, p))
    return out + [(1, 0, '')]  # a release sorts above its qualifiers


def read_wish():
    wish, pins = [], {}

    for line in open(WISH):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        words = line.split()
        if words[0] == 'omit':   # a module the registry does not serve: left out of the list
            OMIT.add(tuple(words[1].split(':')[:2]))
            continue
        pin = words[0] == 'pin'
        test = words[0] == 'test'
        coord = words[-1].split(':')
        g, a, v = coord[:3]
        t = coord[3] if len(coord) > 3 else None
        if pin:
            pins[(g, a)] = v
        else:
            wish.append((g, a, v, t, 'test' if test else None))
    return wish, pins


OMIT = set()


def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, '%s-%s.pom' % (a, v))


def packaging(g, a, v):
    try:
        text = open(pom_path(g, a, v)).read()
    except OSError:
        return 'jar', ''
    m = re.search(r'<packaging>([^<]+)</packaging>', text)
    return (m.group(1).strip() if m else 'jar'), text


def is_platform_root(g, a, text):
    """A Kotlin multiplatform root (ui, lifecycle-runtime, collection): its POM points at the
    platform module (ui-android, collection-jvm) that holds the classes; the root holds none."""
    for suffix in ('-android', '-jvm', '-desktop'):
        if re.search(r'<artifactId>%s%s</artifactId>' % (re.escape(a), suffix), text):
            return True
    return False


def dep_xml(g, a, v, t, scope=None, exclude_all=False):
    s = '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>' % (g, a, v)
    if t and t != 'jar':
        s += '<type>%s</type>' % t
    if scope:
        s += '<scope>%s</scope>' % scope
    if exclude_all:
        s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    return s + '</dependency>'


def collect(wish, pins, work):
    managed = []
    for (g, a), v in sorted(pins.items()):
        for t in ('jar', 'aar'):
            managed.append('      ' + dep_xml(g, a, v, t))
    deps = ['    ' + dep_xml(g, a, v, t or 'jar', s) for g, a, v, t, s in wish]  # collection reads POMs only
    pom = '''<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>lock</groupId><artifactId>lock</artifactId><version>1</version>
  <dependencyManagement><dependencies>
%s
  </dependencies></dependencyManagement>
  <dependencies>
%s
  </dependencies>
</project>
''' % ('\n'.join(managed), '\n'.join(deps))
    pf = os.path.join(work, 'pom.xml')
    open(pf, 'w').write(pom)
    tree = os.path.join(work, 'tree.txt')
    r = subprocess.run(['mvn', '-B', '-q', '-f', pf, TREE_PLUGIN, '-Dverbose', '-DoutputFile=' + tree],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        return r.stdout
    nodes = []
    for line in open(tree):
        m = NODE.search(line)
        if not m:
            continue
        g, a, t, v, scope, note = m.groups()
        seen = {v}
        note = note or ''
        for mm in re.finditer(r'(?:managed from|conflict with) ([^\s;]+)', note):
            seen.add(mm.group(1))
        nodes.append((g, a, t, v, scope, seen, line.lstrip('|+\\- ').startswith('(')))
    return nodes


def main():
    wish, fixed = read_wish()
    pins = dict(fixed)
    group_version, aligned, unaligned = {}, {}, set()
    for g, a, v, t, s in wish:
        pins[(g, a)] = v
        group_version.setdefault(g, v)
        for suffix in ('-android', '-jvm'):   # the platform module of a multiplatform root
            pins.setdefault((g, a + suffix), v)
    with tempfile.TemporaryDirectory() as work:
        for rnd in range(30):
            nodes = collect(wish, pins, work)
            if isinstance(nodes, str):
                # An old module version outside the registry (a library reached an unpinned path):
                # pin the modules on that path to their group's version, as Gradle's version
                # alignment of AndroidX groups does, and collect again.
                chain = re.findall(r'([\w.\-]+):([\w.\-]+):(?:jar|aar|pom):[^\s,\]]+', nodes.split('[Help')[0])
                progress = False
                for g, a in chain:
                    if (g, a) in aligned and re.search(r'%s:%s:\w+:%s' % (re.escape(g), re.escape(a), re.escape(pins[(g, a)])), nodes):
                        pins[(g, a)] = aligned.pop((g, a))   # no such version of that module: keep its own
                        unaligned.add((g, a))
                        progress = True
                    if (g, a) not in pins and g in ATOMIC_GROUPS and g in group_version:
                        pins[(g, a)] = group_version[g]
                        progress = True
                if not progress:
                    sys.exit('dependency:tree failed:\n' + nodes[-4000:])
                print('round %d: aligned %s' % (rnd, ', '.join(sorted({g + ':' + a for g, a in chain if g in ATOMIC_GROUPS}))))
                continue
            new = dict(pins)
            for g, a, t, v, scope, seen, omitted in nodes:
                if (g, a) in fixed:
                    continue
                for s in seen:
                    if s.startswith('[') or s.startswith('('):
                        continue
                    if (g, a) not in new or vkey(s) > vkey(new[(g, a)]):
                        new[(g, a)] = s
            print('round %d: %d modules, %d raised' % (rnd, len({(n[0], n[1]) for n in nodes}),
                                                      sum(1 for k in new if pins.get(k) != new[k])))
            # AndroidX releases each of these groups at one version, and Gradle aligns their modules
            # (lifecycle-livedata 2.0.0 beside lifecycle-runtime 2.9.4 would not happen there).
            for (g, a), v in list(new.items()):
                gv = group_version.get(g)
                if (gv and g in ATOMIC_GROUPS and (g, a) not in fixed and (g, a) not in unaligned
                        and vkey(v) < vkey(gv)):
                    new[(g, a)] = gv
                    aligned[(g, a)] = v
            if new == pins:
                break
            pins = new
        else:
            sys.exit('versions did not settle')
    scopes = {}
    for g, a, t, v, scope, seen, omitted in nodes:
        rank = {'compile': 0, 'runtime': 0, 'provided': 1, 'system': 1, 'test': 2}[scope]
        if (g, a) not in OMIT:
            scopes[(g, a)] = min(rank, scopes.get((g, a), 9))
    lines, kinds = [], {'aar': 0, 'jar': 0, 'root': 0}
    missing = [(g, a, pins[(g, a)]) for (g, a) in sorted(scopes) if not os.path.exists(pom_path(g, a, pins[(g, a)]))]
    if missing:
        sys.exit('no POM in the registry for: %s\n(pin another version in %s)' % (
            ', '.join(':'.join(m) for m in missing), os.path.relpath(WISH, ROOT)))
    for (g, a) in sorted(scopes):
        v = pins[(g, a)]
        pk, text = packaging(g, a, v)
        if is_platform_root(g, a, text):
            kinds['root'] += 1
            continue
        t = 'aar' if pk == 'aar' else 'jar'
        kinds[t] += 1
        scope = {0: None, 1: 'provided', 2: 'test'}[scopes[(g, a)]]
        lines.append('    ' + dep_xml(g, a, v, t, scope, exclude_all=True))
    out = '''<?xml version="1.0" encoding="UTF-8"?>
<!-- GENERATED by tools/lock-deps.py from deps/android-deps.txt: do not edit by hand.
     Every Android library module the app needs, flat, at the highest version asked for,
     each with its real type and no transitive resolution (see tools/lock-deps.py). -->
<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>tormevan</groupId>
  <artifactId>rider-android-deps</artifactId>
  <version>1</version>
  <packaging>pom</packaging>
  <dependencies>
%s
  </dependencies>
</project>
''' % '\n'.join(lines)
    open(OUT, 'w').write(out)
    print('wrote %s: %d aar, %d jar (skipped %d multiplatform roots)' % (os.path.relpath(OUT, ROOT), kinds['aar'], kinds['jar'], kinds['root']))


if __name__ == '__main__':
    main()
