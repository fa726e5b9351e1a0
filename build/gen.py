"""Maven's generate-sources step: unpacks the AARs that target/aars.txt lists, has Debian's aapt
compile the resources into R classes and target/resources.ap_, writes a view binding class per
layout, and tells Robolectric where the manifest and resources are."""
import os, re, zipfile, subprocess, xml.etree.ElementTree as ET

PKG = 'com.belrivia.iBenitoJuarez'
GEN = 'target/generated-sources/app'
A = '{http://schemas.android.com/apk/res/android}'
res, pkgs = ['src/main/res'], []
for aar in open('target/aars.txt').read().strip().split(os.pathsep):
    out = 'target/aar/' + os.path.basename(aar)[:-4]
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        for root, _, files in os.walk(out + '/res'):
            for f in files:
                if f.endswith('.xml'):  # aapt2-only syntax that aapt 1 rejects
                    p = os.path.join(root, f)
                    s = open(p, encoding='utf-8').read()
                    s = s.replace('<id name=', '<item type="id" name=').replace('"@id/', '"@+id/')
                    s = re.sub(r'<attr[^>]*name="android:[^>]*>', lambda m: re.sub(r' format="[^"]*"', '', m.group()), s)
                    open(p, 'w', encoding='utf-8').write(s)
        for root, _, files in os.walk(out):
            for f in files:
                if f.endswith('.jar'):
                    zipfile.ZipFile(os.path.join(root, f)).extractall('target/classes')
    if os.path.isdir(out + '/res'):
        res.append(out + '/res')
    pkgs.append(re.search(r'package="([^"]+)"', open(out + '/AndroidManifest.xml').read()).group(1))

os.makedirs(GEN, exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
                '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', GEN, '-F', 'target/resources.ap_',
                '--extra-packages', ':'.join(sorted(set(pkgs)))] + [a for r in res for a in ('-S', r)], check=True)

camel = lambda s: re.sub(r'_(\w)', lambda m: m.group(1).upper(), s)
cls = lambda tag: tag if '.' in tag else ('android.webkit.' if tag == 'WebView' else 'android.widget.') + tag
bdir = GEN + '/' + PKG.replace('.', '/') + '/databinding'
os.makedirs(bdir, exist_ok=True)
for f in sorted(os.listdir('src/main/res/layout')):
    root = ET.parse('src/main/res/layout/' + f).getroot()
    name, rt = camel('_' + f[:-4]) + 'Binding', cls(root.tag)
    views = [(e.get(A + 'id').split('/')[1], cls(e.tag)) for e in root.iter() if e.get(A + 'id')]
    open(f'{bdir}/{name}.java', 'w').write(f'''package {PKG}.databinding;
import android.view.*;
import {PKG}.R;
public final class {name} implements androidx.viewbinding.ViewBinding {{
  private final {rt} rootView;
{''.join(f'  public final {t} {camel(v)};{chr(10)}' for v, t in views)}
  private {name}({rt} root) {{
    rootView = root;
{''.join(f'    {camel(v)} = root.findViewById(R.id.{v});{chr(10)}' for v, t in views)}  }}
  @Override public {rt} getRoot() {{ return rootView; }}
  public static {name} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}
  public static {name} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{
    View root = inflater.inflate(R.layout.{f[:-4]}, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }}
  public static {name} bind(View view) {{ return new {name}(({rt}) view); }}
}}
''')

os.makedirs('target/test-classes/com/android/tools', exist_ok=True)
open('target/test-classes/com/android/tools/test_config.properties', 'w').write(
    f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
    f'android_resource_apk={os.path.abspath("target/resources.ap_")}\nandroid_custom_package={PKG}\n')
