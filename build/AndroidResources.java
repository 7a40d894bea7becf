// Build helper run by Maven (antrun <java sourcefile>): JDK only.
// 1. unpacks every AAR of the class path lists: classes.jar and libs/*.jar into the class folder,
//    res/, AndroidManifest.xml and R.txt into target/aar/<name>/ (with aapt1 fix-ups of their res);
// 2. merges the AAR manifests into the app manifest;
// 3. makes the framework table apk for aapt -I from an android-all jar;
// 4. runs aapt (package, R.txt, resource apk);
// 5. writes R.java for the app package, the extra app packages and each AAR package, except the
//    packages whose R.java is part of the sources.
//
// Arguments: key=value pairs: basedir, aars, testAars, frameworkJar, appPackage, extraPackages
// (colon separated), aapt.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

public class AndroidResources {
    static Path base, target;
    static Map<String, String> args = new HashMap<>();

    public static void main(String[] a) throws Exception {
        for (String s : a) {
            int i = s.indexOf('=');
            args.put(s.substring(0, i), s.substring(i + 1));
        }
        base = Paths.get(args.get("basedir"));
        target = base.resolve("target");
        List<Path> aars = unpackAll(args.get("aars"), target.resolve("classes"));
        unpackAll(args.get("testAars"), target.resolve("test-classes"));
        Path fw = frameworkApk(Paths.get(args.get("frameworkJar")));
        mergeManifest(aars);
        aapt(aars, fw);
        writeRClasses(aars);
    }

    static List<String> readList(String file) throws IOException {
        if (file == null) return List.of();
        Path p = Paths.get(file);
        if (!Files.exists(p)) return List.of();
        String s = Files.readString(p).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).filter(x -> x.endsWith(".aar")).collect(Collectors.toList());
    }

    // ---- 1. AARs -------------------------------------------------------------------------------

    static List<Path> unpackAll(String listFile, Path classes) throws Exception {
        List<Path> dirs = new ArrayList<>();
        boolean fresh = !Files.isDirectory(classes);
        Files.createDirectories(classes);
        for (String aar : readList(listFile)) {
            Path file = Paths.get(aar);
            String name = file.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            Path marker = dir.resolve(".unpacked-" + classes.getFileName());
            if (fresh || !Files.exists(marker) || Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(file)) < 0) {
                unpack(file, dir, classes);
                Files.writeString(marker, aar);
            }
            dirs.add(dir);
        }
        return dirs;
    }

    static void unpack(Path aar, Path dir, Path classes) throws Exception {
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    byte[] jar = zin.readAllBytes();
                    extractJar(new ByteArrayInputStream(jar), classes, jetified(aar));
                }
            }
        }
        if (Files.isDirectory(dir.resolve("res"))) sanitize(dir.resolve("res"));
    }

    // Libraries built on the support library (pre-AndroidX): their class references are renamed to
    // AndroidX, as the jetifier of the Android build does.
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap"},
        {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/VelocityTrackerCompat", "androidx/core/view/VelocityTrackerCompat"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    static boolean jetified(Path aar) {
        String n = aar.getFileName().toString();
        for (String j : args.getOrDefault("jetify", "").split(":")) if (!j.isBlank() && n.startsWith(j.trim() + "-")) return true;
        return false;
    }

    static String jetify(String s) {
        for (String[] m : JETIFY) {
            int i;
            while ((i = s.indexOf(m[0])) >= 0) {
                int end = i + m[0].length();
                boolean whole = m[0].endsWith("/") || end == s.length() || ";$<".indexOf(s.charAt(end)) >= 0;
                if (!whole) break;
                s = s.substring(0, i) + m[1] + s.substring(end);
            }
        }
        return s;
    }

    // Rewrites the UTF8 entries of a class file's constant pool.
    static byte[] jetifyClass(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(c.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: out.writeUTF(jetify(in.readUTF())); break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                default: out.writeInt(in.readInt());
            }
        }
        in.transferTo(out);
        return bo.toByteArray();
    }

    static void extractJar(InputStream in, Path classes) throws IOException {
        extractJar(in, classes, false);
    }

    static void extractJar(InputStream in, Path classes, boolean jetify) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                if (n.startsWith("META-INF/versions/")) continue;
                Path out = classes.resolve(n).normalize();
                if (!out.startsWith(classes)) continue;
                Files.createDirectories(out.getParent());
                if (jetify && n.endsWith(".class")) Files.write(out, jetifyClass(zin.readAllBytes()));
                else Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt1 fix-ups of resources written for aapt2.
    static void sanitize(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xmls) {
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> plusIds = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path p : xmls) {
            String s = Files.readString(p), o = s;
            for (Map.Entry<String, String> e : macros.entrySet())
                s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            Matcher im = plusId.matcher(s);
            while (im.find()) plusIds.add(im.group(1));
            if (p.getParent().getFileName().toString().startsWith("values")) {
                s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                s = fixStyleables(s);
                s = s.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"float\">$2</item>");
            }
            if (!s.equals(o)) Files.writeString(p, s);
        }
        if (!plusIds.isEmpty()) {
            StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : plusIds) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            b.append("</resources>\n");
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/aapt1-ids.xml"), b.toString());
        }
    }

    static String fixStyleables(String s) {
        Pattern ds = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
        Matcher m = ds.matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String block = m.group().replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            m.appendReplacement(out, Matcher.quoteReplacement(block));
        }
        m.appendTail(out);
        return out.toString();
    }

    // ---- 2. manifest merge -----------------------------------------------------------------------

    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    static void mergeManifest(List<Path> aars) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(base.resolve("src/main/AndroidManifest.xml").toFile());
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element appEl = child(root, "application");
        for (Path dir : aars) {
            Path m = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Element lib = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            for (Node n = lib.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element e = (Element) n;
                String tag = e.getTagName();
                if (tag.equals("uses-permission") || tag.equals("permission") || tag.equals("queries")) {
                    if (tag.equals("queries") || find(root, tag, e.getAttributeNS(ANDROID, "name")) == null)
                        root.appendChild(app.importNode(e, true));
                } else if (tag.equals("application") && appEl != null) {
                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (!(c instanceof Element)) continue;
                        Element ce = (Element) c;
                        if ("remove".equals(ce.getAttributeNS("http://schemas.android.com/tools", "node"))) continue;
                        Element same = find(appEl, ce.getTagName(), ce.getAttributeNS(ANDROID, "name"));
                        if (same == null) appEl.appendChild(app.importNode(ce, true));
                        else for (Node cc = ce.getFirstChild(); cc != null; cc = cc.getNextSibling())
                            if (cc instanceof Element) same.appendChild(app.importNode(cc, true));
                    }
                }
            }
        }
        String xml = toXml(app).replace("${applicationId}", pkg);
        xml = xml.replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "");
        Files.writeString(target.resolve("AndroidManifest.xml"), xml);
    }

    static Element child(Element e, String tag) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) return (Element) n;
        return null;
    }

    static Element find(Element parent, String tag, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getTagName().equals(tag) && name.equals(((Element) n).getAttributeNS(ANDROID, "name")))
                return (Element) n;
        return null;
    }

    static String toXml(Document d) throws Exception {
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        StringWriter w = new StringWriter();
        t.transform(new javax.xml.transform.dom.DOMSource(d), new javax.xml.transform.stream.StreamResult(w));
        return w.toString();
    }

    // ---- 3. framework table ----------------------------------------------------------------------

    static Path frameworkApk(Path jar) throws IOException {
        Path out = target.resolve("android-fw.apk");
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(jar)) > 0) return out;
        try (ZipFile z = new ZipFile(jar.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
            for (String n : List.of("AndroidManifest.xml", "resources.arsc")) {
                byte[] data = z.getInputStream(z.getEntry(n)).readAllBytes();
                ZipEntry e = new ZipEntry(n);
                e.setMethod(ZipEntry.STORED);
                e.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                e.setCrc(crc.getValue());
                zo.putNextEntry(e);
                zo.write(data);
                zo.closeEntry();
            }
        }
        return out;
    }

    // ---- 4. aapt ---------------------------------------------------------------------------------

    static void aapt(List<Path> aars, Path fw) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(args.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", target.resolve("AndroidManifest.xml").toString(), "-I", fw.toString()));
        Path res = base.resolve("src/main/res");
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Path dir : aars) if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Path gen = target.resolve("aapt-java");
        Files.createDirectories(gen);
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", target.toString(), "-F", target.resolve("resources.ap_").toString()));
        String stamp = digest(cmd, res, assets, target.resolve("AndroidManifest.xml"));
        Path stampFile = target.resolve("aapt.stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(target.resolve("R.txt"))) {
            System.out.println("[aapt] up to date");
            return;
        }
        System.out.println("[aapt] " + aars.size() + " AARs");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        for (String line : out.split("\n")) if (!line.isBlank()) System.out.println("[aapt] " + line);
        if (rc != 0) throw new RuntimeException("aapt failed with exit code " + rc);
        Files.writeString(stampFile, stamp);
    }

    static String digest(List<String> cmd, Path... trees) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        for (Path t : trees) {
            if (!Files.exists(t)) continue;
            try (Stream<Path> s = Files.walk(t)) {
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(p.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Long.toString(Files.size(p)).getBytes(StandardCharsets.UTF_8));
                    md.update(Long.toString(Files.getLastModifiedTime(p).toMillis()).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    // ---- 5. R classes ----------------------------------------------------------------------------

    static class Sym {
        final String javaType, type, name, value;
        Sym(String javaType, String type, String name, String value) {
            this.javaType = javaType; this.type = type; this.name = name; this.value = value;
        }
        String key() { return type + " " + name; }
    }

    static LinkedHashMap<String, Sym> readSymbols(Path file) throws IOException {
        LinkedHashMap<String, Sym> m = new LinkedHashMap<>();
        if (!Files.exists(file)) return m;
        for (String line : Files.readAllLines(file)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 3) continue;
            Sym s = new Sym(p[0], p[1], p[2], p.length > 3 ? p[3] : "");
            m.put(s.key(), s);
        }
        return m;
    }

    static void writeRClasses(List<Path> aars) throws Exception {
        LinkedHashMap<String, Sym> all = readSymbols(target.resolve("R.txt"));
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        Set<String> inSources = new HashSet<>();
        Path src = base.resolve("src/main/java");
        try (Stream<Path> s = Files.walk(src)) {
            s.filter(p -> p.getFileName().toString().equals("R.java"))
                    .forEach(p -> inSources.add(src.relativize(p.getParent()).toString().replace(File.separatorChar, '.')));
        }
        Set<String> appPkgs = new LinkedHashSet<>();
        appPkgs.add(args.get("appPackage"));
        String extra = args.getOrDefault("extraPackages", "");
        for (String p : extra.split(":")) if (!p.isBlank()) appPkgs.add(p.trim());
        Set<String> done = new HashSet<>();
        String app = args.get("appPackage");
        for (String pkg : appPkgs) {
            if (inSources.contains(pkg) || !done.add(pkg)) continue;
            if (pkg.equals(app)) writeR(out, pkg, all.values(), null);
            else writeR(out, pkg, all.values(), app); // the other app packages share the app's symbols
        }
        for (Path dir : aars) {
            Path man = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(man)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            if (!m.find()) continue;
            String pkg = m.group(1);
            if (inSources.contains(pkg) || !done.add(pkg)) continue;
            LinkedHashMap<String, Sym> own = readSymbols(dir.resolve("R.txt"));
            if (own.isEmpty()) continue;
            List<Sym> syms = new ArrayList<>();
            for (String k : own.keySet()) if (all.containsKey(k)) syms.add(all.get(k));
            writeR(out, pkg, syms, null);
        }
    }

    // With a parent package, each nested class extends the parent's and inherits its fields.
    static void writeR(Path out, String pkg, Collection<Sym> syms, String parent) throws IOException {
        Map<String, List<Sym>> byType = new TreeMap<>();
        for (Sym s : syms) byType.computeIfAbsent(s.type, k -> new ArrayList<>()).add(s);
        StringBuilder b = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, List<Sym>> e : byType.entrySet()) {
            if (parent != null) {
                b.append("  public static final class ").append(e.getKey()).append(" extends ").append(parent)
                        .append(".R.").append(e.getKey()).append(" {}\n");
                continue;
            }
            b.append("  public static class ").append(e.getKey()).append(" {\n");
            for (Sym s : e.getValue()) {
                if (s.javaType.equals("int[]"))
                    b.append("    public static final int[] ").append(s.name).append(" = ").append(s.value).append(";\n");
                else
                    b.append("    public static final int ").append(s.name).append(" = ").append(s.value).append(";\n");
            }
            b.append("  }\n");
        }
        b.append("}\n");
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
