"""Maven's generate-sources step: unpacks the AARs in target/aars.txt, has Debian's aapt make R and
target/resources.ap_, writes a view binding per layout and tells Robolectric where the resources are."""
import os, re, zipfile, subprocess, xml.etree.ElementTree as ET

PKG, GEN, A = 'com.belrivia.iBenitoJuarez', 'target/generated-sources/app', '{http://schemas.android.com/apk/res/android}'
res, pkgs = ['src/main/res'], set()
for aar in open('target/aars.txt').read().strip().split(os.pathsep):
    out = 'target/aar/' + os.path.basename(aar)
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        for root, _, files in os.walk(out):
            for f in files:
                p = os.path.join(root, f)
                if f.endswith('.jar'):
                    zipfile.ZipFile(p).extractall('target/classes')
                elif f.endswith('.xml') and '/res/' in p:  # aapt2-only syntax that aapt 1 rejects
                    s = open(p, encoding='utf-8').read().replace('<id name=', '<item type="id" name=').replace('"@id/', '"@+id/')
                    s = re.sub(r'<attr[^>]*name="android:[^>]*>', lambda m: re.sub(r' format="[^"]*"', '', m[0]), s)
                    open(p, 'w', encoding='utf-8').write(s)
    res += [out + '/res'] * os.path.isdir(out + '/res')
    pkgs.add(re.search(r'package="([^"]+)"', open(out + '/AndroidManifest.xml').read())[1])
os.makedirs(GEN + '/' + PKG.replace('.', '/') + '/databinding', exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-I',
                '/usr/share/android-framework-res/framework-res.apk', '-J', GEN, '-F', 'target/resources.ap_',
                '--extra-packages', ':'.join(pkgs)] + [a for r in res for a in ('-S', r)], check=True)

cls = lambda tag: tag if '.' in tag else ('android.webkit.' if tag == 'WebView' else 'android.widget.') + tag
for f in os.listdir('src/main/res/layout'):
    root, layout = ET.parse('src/main/res/layout/' + f).getroot(), f[:-4]
    name, rt = re.sub(r'(?:^|_)(\w)', lambda m: m[1].upper(), layout) + 'Binding', cls(root.tag)
    views = [(e.get(A + 'id').split('/')[1], cls(e.tag)) for e in root.iter() if e.get(A + 'id')]
    open(f'{GEN}/{PKG.replace(".", "/")}/databinding/{name}.java', 'w').write(f'''package {PKG}.databinding;
import android.view.*;
import {PKG}.R;
public final class {name} implements androidx.viewbinding.ViewBinding {{
  private final {rt} root;
{''.join(f'  public final {t} {v};{chr(10)}' for v, t in views)}
  private {name}({rt} root) {{
    this.root = root;
{''.join(f'    {v} = root.findViewById(R.id.{v});{chr(10)}' for v, t in views)}  }}
  @Override public {rt} getRoot() {{ return root; }}
  public static {name} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}
  public static {name} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{
    View root = inflater.inflate(R.layout.{layout}, parent, false);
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
