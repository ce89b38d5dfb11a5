import sys, os, re, shutil
import xml.etree.ElementTree as ET
fw = set(open(os.environ['FW_ATTRS']).read().split())
src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
shutil.copytree(src, dst, ignore=lambda d, names: [n for n in names if re.search(r'-v(\d+)$', n) and int(re.search(r'-v(\d+)$', n).group(1)) > 29])
macros = {}
dropped = []
for root, _, files in os.walk(dst):
    for f in files:
        if not f.endswith('.xml'): continue
        p = os.path.join(root, f)
        t = open(p, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[m.group(1)] = m.group(2).strip()
def badattr(n):
    return n.startswith('android:') and n[8:] not in fw
for root, _, files in os.walk(dst):
    for f in files:
        if not f.endswith('.xml'): continue
        p = os.path.join(root, f)
        t = open(p, encoding='utf-8').read()
        o = t
        t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
        for _ in range(5):
            t = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        if 'values' in os.path.basename(root):
            def ds(m):
                body = re.sub(r'<attr [^>]*name="(android:[A-Za-z0-9_]+)"[^>]*/>', lambda a: (dropped.append((m.group(1), a.group(1)[8:])) or '') if badattr(a.group(1)) else a.group(0), m.group(2))
                return m.group(1) and ('<declare-styleable name="%s">' % m.group(1)) + body + '</declare-styleable>'
            t = re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', ds, t, flags=re.S)
            t = re.sub(r'<attr [^>]*name="(android:[A-Za-z0-9_]+)"[^>]*/>', lambda m: '' if badattr(m.group(1)) else m.group(0), t)
            t = re.sub(r'<item name="(android:[A-Za-z0-9_]+)"[^>]*>[^<]*</item>', lambda m: '' if badattr(m.group(1)) else m.group(0), t)
        # attrs android:X unknown inside xml files (colors, drawables)
        t = re.sub(r'\s(android:([A-Za-z0-9_]+))="[^"]*"', lambda m: '' if (m.group(2) not in fw and m.group(2) not in ('id','name','type','layout_width')) else m.group(0), t) if 'values' not in os.path.basename(root) else t
        t = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[A-Za-z0-9_]+)\"", lambda m: "<attr name=\"" + m.group(1) + "\"", t)
        if 'values' not in os.path.basename(root): t = t.replace('"@id/', '"@+id/')
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        if t != o: open(p, 'w', encoding='utf-8').write(t)

with open(sys.argv[3], 'a') as f:
    for st, at in dropped: f.write(st + ' ' + at + '\n')
