/*
 * The project's Android build step, run by Maven (exec-maven-plugin) in generate-sources as a
 * single-file Java program: java build-tools/AndroidBuild.java key=value ...
 *
 * - unpacks the AARs: classes.jar and libs/*.jar into the class output folders, res/ into
 *   target/aar/<name>/res, rewritten so that Debian's aapt (API 29 framework) can link them;
 * - stages the sources that are in the build (src/main/java minus sources-not-built.txt, plus
 *   stubs/java) into one source root;
 * - runs aapt on the app's res and the libraries' res, writes the app's R and one R per library
 *   package (each nested class extends the app's, so library code reads the merged ids), with the
 *   app's assets and the libraries' merged (the app's win);
 * - writes Robolectric's test_config.properties and the backend stand-in's certificate.
 */

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidBuild {
    static final String REWRITE_VERSION = "9";
    static final String APP_PACKAGE = "com.dravabex.afarinak.afarinakapp";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    static Path base, target;
    static Map<String, String> opts = new HashMap<>();
    /** Public names of the API-29 framework, as "type/name". */
    static Set<String> frameworkPublic = new HashSet<>();
    /** All framework colour values, for rewriting unknown @android:color references. */
    static Map<String, String> frameworkColors = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            if (i > 0) opts.put(a.substring(0, i), a.substring(i + 1));
        }
        base = Paths.get(opts.getOrDefault("basedir", ".")).toAbsolutePath();
        target = base.resolve("target");
        List<Path> mainAars = paths(opts.get("aars"));
        List<Path> testAars = new ArrayList<>(paths(opts.get("testAars")));
        testAars.removeAll(mainAars);

        List<Path> libRes = unpackAars(mainAars, testAars);
        stageSources();
        Path appRes = stageAppRes();
        runAapt(appRes, libRes);
        writeTestConfig();
        makeCertificate();
    }

    static List<Path> paths(String s) {
        if (s == null || s.isBlank() || s.startsWith("${")) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).filter(x -> !x.isBlank()).map(Paths::get).collect(Collectors.toList());
    }

    static String name(Path aar) {
        // .../group/path/artifact/version/artifact-version.aar -> artifact-version
        String f = aar.getFileName().toString();
        return f.substring(0, f.length() - 4);
    }

    // ---------------------------------------------------------------- AARs

    static List<Path> unpackAars(List<Path> mainAars, List<Path> testAars) throws Exception {
        Path aarDir = target.resolve("aar");
        Path stamp = aarDir.resolve("stamp");
        String key = REWRITE_VERSION + "\n" + mainAars + "\n" + testAars;
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : mainAars) {
            // the old support library's res repeats androidx's under other formats: its R still
            // reads the merged ids, its res is left out
            if (aar.toString().contains("/com/android/support/") || aar.toString().contains("/android/arch/")) continue;
            resDirs.add(aarDir.resolve(name(aar)).resolve("res"));
        }
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)
                && Files.exists(target.resolve("classes"))) {
            return withGenerated(resDirs);
        }
        deleteTree(aarDir);
        Files.createDirectories(aarDir);
        loadFramework();
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        for (Path aar : mainAars) unpackAar(aar, aarDir.resolve(name(aar)), classes);
        for (Path aar : testAars) unpackAar(aar, aarDir.resolve(name(aar)), testClasses);
        for (Path res : resDirs) rewriteRes(res);
        Path extra = aarDir.resolve("_generated/res/values");
        Files.createDirectories(extra);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, String> e : new TreeMap<>(renamedAndroidAttrs).entrySet()) {
            sb.append("    <attr name=\"").append(e.getKey()).append("\" format=\"").append(e.getValue()).append("\"/>\n");
        }
        sb.append("</resources>\n");
        Files.writeString(extra.resolve("generated_attrs.xml"), sb.toString());
        Files.writeString(stamp, key);
        return withGenerated(resDirs);
    }

    static List<Path> withGenerated(List<Path> resDirs) {
        List<Path> out = resDirs.stream().filter(Files::isDirectory).collect(Collectors.toList());
        out.add(target.resolve("aar/_generated/res"));
        return out;
    }

    static void unpackAar(Path aar, Path dir, Path classes) throws Exception {
        Files.createDirectories(dir);
        Files.createDirectories(classes);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzipJar(in, classes);
                    }
                } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            String n = e.getName();
            // Kotlin finds an AAR's top-level functions through its META-INF/*.kotlin_module
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")
                    || n.equals("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            Path out = classes.resolve(n).normalize();
            if (!out.startsWith(classes)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---------------------------------------------------------------- framework names

    static void loadFramework() throws Exception {
        if (!frameworkPublic.isEmpty()) return;
        Process p = new ProcessBuilder("aapt", "dump", "--values", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([^/]+)/(\\S+): flags=0x([0-9a-f]+)");
        Pattern res = Pattern.compile("resource 0x[0-9a-f]+ android:color/(\\S+): t=0x1[cdef] d=0x([0-9a-f]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = spec.matcher(line);
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) {
                    frameworkPublic.add(m.group(1) + "/" + m.group(2));
                }
                Matcher c = res.matcher(line);
                if (c.find()) frameworkColors.putIfAbsent(c.group(1), "#" + c.group(2));
            }
        }
        p.waitFor();
        if (frameworkPublic.isEmpty()) throw new IllegalStateException("could not read " + FRAMEWORK);
    }

    static boolean isNewAndroid(String type, String name) {
        return !frameworkPublic.contains(type + "/" + name);
    }

    // ---------------------------------------------------------------- res rewrite

    static Map<String, String> renamedAndroidAttrs = new HashMap<>();
    static Map<String, String> macros = new HashMap<>();

    static void rewriteRes(Path res) throws Exception {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // macros first: their values replace @macro references in every file
        for (Path f : files) {
            if (!isValues(f)) continue;
            Document d = parse(f);
            for (Element m : elements(d.getDocumentElement(), "macro")) {
                macros.put(m.getAttribute("name"), m.getTextContent().trim());
            }
        }
        for (Path f : files) {
            Document d = parse(f);
            boolean changed = isValues(f) ? rewriteValues(d) : rewriteXml(f, d);
            if (changed) write(d, f);
        }
    }

    static boolean isValues(Path f) {
        return f.getParent().getFileName().toString().startsWith("values");
    }

    static boolean rewriteValues(Document d) {
        boolean changed = false;
        Element root = d.getDocumentElement();
        for (Element e : children(root)) {
            String tag = e.getTagName();
            String name = e.getAttribute("name");
            if (tag.equals("macro") || tag.equals("overlayable") || tag.equals("public") || tag.equals("staging-public-group")
                    || tag.equals("staging-public-group-final") || tag.equals("public-group")) {
                root.removeChild(e);
                changed = true;
            } else if (tag.equals("id")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", name);
                root.replaceChild(item, e);
                changed = true;
            } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("name", name);
                item.setAttribute("format", "fraction");
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                changed = true;
            } else if (tag.equals("declare-styleable")) {
                for (Element a : children(e)) {
                    String an = a.getAttribute("name");
                    if (!an.startsWith("android:")) continue;
                    String n = an.substring(8);
                    if (isNewAndroid("attr", n)) {
                        String fmt = a.getAttribute("format");
                        a.setAttribute("name", "android_" + n);
                        a.removeAttribute("format");
                        renamedAndroidAttrs.merge("android_" + n, fmt.isEmpty() ? "float" : fmt, (x, y) -> x);
                        changed = true;
                    } else if (a.hasAttribute("format")) {
                        a.removeAttribute("format");
                        changed = true;
                    }
                }
            } else {
                // style items and values that name a framework resource or attribute that API 29 lacks
                if (tag.equals("style")) {
                    for (Element item : children(e)) {
                        String in = item.getAttribute("name");
                        if (in.startsWith("android:") && isNewAndroid("attr", in.substring(8))
                                || refersToNewAndroid(item.getTextContent())) {
                            if (!replaceColor(item)) {
                                e.removeChild(item);
                            }
                            changed = true;
                        }
                    }
                    if (refersToNewAndroid(e.getAttribute("parent"))) {
                        e.removeAttribute("parent");
                        changed = true;
                    }
                } else if (refersToNewAndroid(e.getTextContent())) {
                    if (!replaceColor(e)) root.removeChild(e);
                    changed = true;
                }
            }
            changed |= replaceMacros(e);
        }
        return changed;
    }

    static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:attr/)?([a-zA-Z]+)/([A-Za-z0-9_.]+)|\\?android:([A-Za-z0-9_.]+)|\\?android:attr/([A-Za-z0-9_.]+)");

    static boolean refersToNewAndroid(String v) {
        if (v == null) return false;
        v = v.trim();
        Matcher m = Pattern.compile("^[@?]\\*?android:(?:(\\w+)/)?([A-Za-z0-9_.]+)$").matcher(v);
        if (!m.find()) return false;
        String type = m.group(1) == null ? "attr" : m.group(1);
        if (v.startsWith("?")) type = "attr";
        return isNewAndroid(type, m.group(2));
    }

    static boolean replaceColor(Element e) {
        String v = e.getTextContent().trim();
        if (v.startsWith("@android:color/")) {
            String c = frameworkColors.getOrDefault(v.substring(15), "#ff888888");
            e.setTextContent(c);
            return true;
        }
        return false;
    }

    static boolean replaceMacros(Node n) {
        boolean changed = false;
        if (n.getNodeType() == Node.TEXT_NODE) {
            String t = n.getNodeValue();
            if (t != null && t.trim().startsWith("@macro/")) {
                n.setNodeValue(macros.getOrDefault(t.trim().substring(7), t));
                return true;
            }
        }
        if (n instanceof Element) {
            Element e = (Element) n;
            NamedNodeMap attrs = e.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr a = (Attr) attrs.item(i);
                if (a.getValue().startsWith("@macro/")) {
                    a.setValue(macros.getOrDefault(a.getValue().substring(7), a.getValue()));
                    changed = true;
                }
            }
            for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) changed |= replaceMacros(c);
        }
        return changed;
    }

    static int aaptCounter = 0;

    static boolean rewriteXml(Path f, Document d) throws Exception {
        boolean changed = rewriteElement(d, d.getDocumentElement(), f);
        changed |= replaceMacros(d.getDocumentElement());
        return changed;
    }

    static boolean rewriteElement(Document d, Element e, Path file) throws Exception {
        boolean changed = false;
        // inline <aapt:attr name="A"><child/></aapt:attr>: the child goes to a file of its own
        for (Element c : children(e)) {
            if (AAPT_NS.equals(c.getNamespaceURI()) || c.getTagName().equals("aapt:attr")) {
                String attrName = c.getAttribute("name");
                Element child = children(c).get(0);
                String type = file.getParent().getFileName().toString().replaceAll("-.*", "");
                String fileName = file.getFileName().toString().replace(".xml", "") + "__aapt_" + (aaptCounter++);
                Document nd = newDocument();
                Node imported = nd.importNode(child, true);
                nd.appendChild(imported);
                copyNamespaces(d.getDocumentElement(), (Element) imported);
                rewriteElement(nd, (Element) imported, file);
                write(nd, file.getParent().resolve(fileName + ".xml"));
                e.removeChild(c);
                String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
                String local = attrName.contains(":") ? attrName.substring(attrName.indexOf(':') + 1) : attrName;
                String ns = prefix == null ? null : lookupNs(d.getDocumentElement(), prefix);
                e.setAttributeNS(ns, attrName, "@" + type + "/" + fileName);
                if (ns == null) e.setAttribute(local, "@" + type + "/" + fileName);
                changed = true;
            }
        }
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> drop = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue();
            if (v.startsWith("@id/")) {
                a.setValue("@+id/" + v.substring(4));
                changed = true;
            }
            if (ANDROID_NS.equals(a.getNamespaceURI())) {
                if (a.getLocalName().equals("lStar")) {
                    drop.add(a);
                    e.setAttributeNS(APP_NS, "app:lStar", v);
                    changed = true;
                    continue;
                }
                if (isNewAndroid("attr", a.getLocalName())) {
                    drop.add(a);
                    continue;
                }
            }
            if (refersToNewAndroid(v)) {
                if (v.startsWith("@android:color/")) {
                    a.setValue(frameworkColors.getOrDefault(v.substring(15), "#ff888888"));
                } else {
                    drop.add(a);
                }
                changed = true;
            }
        }
        for (Attr a : drop) {
            e.removeAttributeNode(a);
            changed = true;
        }
        for (Element c : children(e)) changed |= rewriteElement(d, c, file);
        return changed;
    }

    static String lookupNs(Element root, String prefix) {
        String ns = root.lookupNamespaceURI(prefix);
        if (ns != null) return ns;
        if (prefix.equals("android")) return ANDROID_NS;
        return APP_NS;
    }

    static void copyNamespaces(Element from, Element to) {
        NamedNodeMap attrs = from.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if ("xmlns".equals(a.getPrefix()) && !a.getLocalName().equals("aapt")) {
                to.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
            }
        }
    }

    // ---------------------------------------------------------------- XML helpers

    static DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder();
    }

    static Document parse(Path f) throws Exception {
        return builder().parse(f.toFile());
    }

    static Document newDocument() throws Exception {
        return builder().newDocument();
    }

    static void write(Document d, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream out = Files.newOutputStream(f)) {
            t.transform(new DOMSource(d), new StreamResult(out));
        }
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) out.add((Element) c);
        }
        return out;
    }

    static List<Element> elements(Element e, String tag) {
        return children(e).stream().filter(c -> c.getTagName().equals(tag)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- sources

    /** Sources in the build: src/main/java minus the files listed in sources-not-built.txt, and stubs/java. */
    static void stageSources() throws Exception {
        Path staged = target.resolve("generated-sources/app-src");
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("sources-not-built.txt");
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) excluded.add(l);
            }
        }
        Map<String, Path> wanted = new TreeMap<>();
        collect(base.resolve("src/main/java"), excluded, wanted);
        collect(base.resolve("stubs/java"), Set.of(), wanted);
        wanted.put(APP_PACKAGE.replace('.', '/') + "/R.java", null);
        sync(wanted, staged);
    }

    static void collect(Path root, Set<String> excluded, Map<String, Path> out) throws IOException {
        if (!Files.isDirectory(root)) return;
        try (Stream<Path> s = Files.walk(root)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                if (!(rel.endsWith(".java") || rel.endsWith(".kt")) || excluded.contains(rel)) continue;
                out.put(rel, p);
            }
        }
    }

    /** Copies changed files only (so incremental compilation still works) and removes the rest; null entries are kept as they are. */
    static void sync(Map<String, Path> wanted, Path dest) throws IOException {
        Files.createDirectories(dest);
        try (Stream<Path> s = Files.walk(dest)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = dest.relativize(p).toString().replace(File.separatorChar, '/');
                if (!wanted.containsKey(rel)) Files.delete(p);
            }
        }
        for (Map.Entry<String, Path> e : wanted.entrySet()) {
            if (e.getValue() == null) continue;
            Path out = dest.resolve(e.getKey());
            if (Files.exists(out) && Files.mismatch(out, e.getValue()) == -1) continue;
            Files.createDirectories(out.getParent());
            Files.copy(e.getValue(), out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
    }

    // ---------------------------------------------------------------- app res and aapt

    /** A copy of the app's res with "@id/x" written "@+id/x", which aapt 1 needs. */
    static Path stageAppRes() throws Exception {
        Path src = base.resolve("src/main/res");
        Path dest = target.resolve("app-res");
        Map<String, Path> wanted = new TreeMap<>();
        if (Files.isDirectory(src)) {
            try (Stream<Path> s = Files.walk(src)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    wanted.put(src.relativize(p).toString().replace(File.separatorChar, '/'), p);
                }
            }
        }
        sync(wanted, dest);
        for (String rel : wanted.keySet()) {
            if (!rel.endsWith(".xml") || rel.startsWith("values")) continue;
            Path f = dest.resolve(rel);
            String s = Files.readString(f);
            String r = s.replace("\"@id/", "\"@+id/");
            if (!r.equals(s)) Files.writeString(f, r);
        }
        return dest;
    }

    static void runAapt(Path appRes, List<Path> libRes) throws Exception {
        Path gen = target.resolve("aapt-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("aapt-symbols");
        Files.createDirectories(symbols);
        Path apk = target.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString()));
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path r : libRes) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        Path assets = mergeAssets();
        cmd.add("-A");
        cmd.add(assets.toString());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
        Path rJava = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        String r = Files.readString(rJava).replace("public static final class", "public static class");
        Path staged = target.resolve("generated-sources/app-src");
        Path appR = staged.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        writeIfChanged(appR, r);

        // one R per library package; each nested class extends the app's
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) types.add(m.group(1));
        Set<String> packages = new TreeSet<>();
        Path aarDir = target.resolve("aar");
        try (Stream<Path> s = Files.list(aarDir)) {
            for (Path dir : s.collect(Collectors.toList())) {
                Path manifest = dir.resolve("AndroidManifest.xml");
                Path rtxt = dir.resolve("R.txt");
                boolean hasRes = Files.isDirectory(dir.resolve("res")) || Files.exists(rtxt) && Files.size(rtxt) > 0;
                if (!Files.exists(manifest) || !hasRes) continue;
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (pm.find()) packages.add(pm.group(1));
            }
        }
        packages.remove(APP_PACKAGE);
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated by build-tools/AndroidBuild.java: the library's view of the merged resources. */\npublic final class R {\n");
            for (String t : types) {
                sb.append("    public static final class ").append(t).append(" extends ").append(APP_PACKAGE).append(".R.").append(t).append(" {}\n");
            }
            sb.append("}\n");
            writeIfChanged(target.resolve("generated-sources/lib-r/" + pkg.replace('.', '/') + "/R.java"), sb.toString());
        }
    }

    /** The app's assets and the libraries' (the app's win), in target/merged-assets. */
    static Path mergeAssets() throws IOException {
        Map<String, Path> wanted = new TreeMap<>();
        List<Path> roots = new ArrayList<>();
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            s.map(d -> d.resolve("assets")).filter(Files::isDirectory).sorted().forEach(roots::add);
        }
        roots.add(base.resolve("src/main/assets"));
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    wanted.put(root.relativize(p).toString().replace(File.separatorChar, '/'), p);
                }
            }
        }
        Path dest = target.resolve("merged-assets");
        sync(wanted, dest);
        return dest;
    }

    static void writeIfChanged(Path f, String content) throws IOException {
        if (Files.exists(f) && Files.readString(f).equals(content)) return;
        Files.createDirectories(f.getParent());
        Files.writeString(f, content);
    }

    // ---------------------------------------------------------------- test config and certificate

    static void writeTestConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        String s = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n";
        s += "android_merged_assets=" + target.resolve("merged-assets") + "\n";
        writeIfChanged(f, s);
    }

    /** The backend stand-in's key pair, and a trust store holding its certificate for the app's side. */
    static void makeCertificate() throws Exception {
        Path dir = target.resolve("backend");
        Path keystore = dir.resolve("keystore.p12");
        Path truststore = dir.resolve("truststore.p12");
        if (Files.exists(keystore) && Files.exists(truststore)) return;
        Files.createDirectories(dir);
        Files.deleteIfExists(keystore);
        Files.deleteIfExists(truststore);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        String pass = opts.getOrDefault("storepass", "changeit");
        run(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                "-keystore", keystore.toString(), "-storetype", "PKCS12", "-storepass", pass, "-keypass", pass);
        Path cert = dir.resolve("backend.crt");
        run(keytool, "-exportcert", "-rfc", "-alias", "backend", "-keystore", keystore.toString(), "-storepass", pass,
                "-file", cert.toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "backend", "-file", cert.toString(),
                "-keystore", truststore.toString(), "-storetype", "PKCS12", "-storepass", pass);
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + "\n" + out);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
