# Adds S_android_X to each generated R.styleable for the android attrs that the old framework-res lacks
# (fixres.py dropped them): the index of S_X when the styleable has it, else 0.
import sys, os, re
dropped = sorted(set(tuple(l.split()) for l in open(sys.argv[2]) if l.strip()))
for root, _, files in os.walk(sys.argv[1]):
    if 'R.java' not in files: continue
    p = os.path.join(root, 'R.java'); t = open(p).read()
    m = re.search(r'public static final class styleable \{', t)
    if not m: continue
    arrays = set(re.findall(r'int\[\] (\w+) = ', t))
    ints = dict(re.findall(r'int (\w+)\s*=\s*(\d+);', t[m.end():]))
    add = ['        public static final int %s_android_%s = %s;\n' % (st, at, ints.get('%s_%s' % (st, at), '0'))
           for st, at in dropped if st in arrays and '%s_android_%s' % (st, at) not in ints]
    open(p, 'w').write(t[:m.end()] + '\n' + ''.join(add) + t[m.end():])
