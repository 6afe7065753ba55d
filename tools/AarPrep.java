import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper (not shipped). Run by the pom (exec-maven-plugin, `java tools/AarPrep.java`) after dependency:copy-dependencies put the main
 * AARs in target/aar and the test-only ones in target/aar-test. For each AAR: unzip it to target/aars/NAME, its
 * classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes), and make its res/ readable by
 * aapt v1 against the API 29 framework-res.apk. Then one aapt call writes the app's R.java
 * (target/generated-sources/r) and the resource table target/app.ap_; each library package gets an R class;
 * finally Robolectric's target/test-classes/com/android/tools/test_config.properties.
 *
 * args: targetDir manifest appResDir frameworkRes [extraPackage ...] (extra packages get an R class too)
 */
public class AarPrep {
  static Set<String> frameworkAttrs;

  public static void main(String[] a) throws Exception {
    Path target = Path.of(a[0]), work = target.resolve("aars"), genR = target.resolve("generated-sources/r");
    String apk = target.resolve("app.ap_").toString(), manifest = a[1], appRes = a[2], framework = a[3];
    Path testConfig = target.resolve("test-classes/com/android/tools/test_config.properties");
    frameworkAttrs = frameworkAttrs(framework);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest, "-I", framework, "-J", genR.toString(), "-F", apk, "-S", appRes));
    List<String> packages = new ArrayList<>(Arrays.asList(a).subList(4, a.length));
    List<Path> dirs = new ArrayList<>();
    for (String[] kind : new String[][] {{"aar", "classes"}, {"aar-test", "test-classes"}}) {
      if (!Files.isDirectory(target.resolve(kind[0]))) continue;
      List<Path> aars;
      try (Stream<Path> s = Files.list(target.resolve(kind[0]))) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().toList(); }
      for (Path aar : aars) {
        Path dir = work.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        unzip(aar, dir);
        for (Path jar : jars(dir)) unzip(jar, target.resolve(kind[1]));
        dirs.add(dir);
        if (Files.isDirectory(dir.resolve("res"))) collectMacros(dir.resolve("res"));
      }
    }
    for (Path dir : dirs) {
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) {
        fixRes(res);
        cmd.add("-S"); cmd.add(res.toString());
        Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (m.find()) packages.add(m.group(1));
      }
    }
    Files.createDirectories(genR);
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
    // Library R classes. `aapt --extra-packages a:b:..` would write a full copy of the 3 MB R.java per library
    // (55 copies, 38 s of javac). Instead the app's R inner classes lose `final` and each library gets
    // `R.id extends app.R.id`: library bytecode does getstatic androidx/core/R$id.x, which the JVM resolves
    // in the superclass (same for Class.getField).
    String app = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(Path.of(manifest))).results()
        .findFirst().orElseThrow().group(1);
    Path appR = genR.resolve(app.replace('.', '/')).resolve("R.java");
    String r = Files.readString(appR).replaceAll("public static final class (\\w+) \\{", "public static class $1 {");
    Files.writeString(appR, r);
    List<String> types = Pattern.compile("public static class (\\w+) \\{").matcher(r).results().map(m -> m.group(1)).toList();
    for (String pkg : new TreeSet<>(packages)) {
      if (pkg.equals(app)) continue;
      StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
      for (String t : types) sb.append("  public static final class ").append(t).append(" extends ").append(app).append(".R.").append(t).append(" {}\n");
      Path f = genR.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.append("}\n").toString());
    }
    Files.createDirectories(testConfig.getParent());
    Files.writeString(testConfig, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
        + "\nandroid_custom_package=" + app + "\n");
  }

  static List<Path> jars(Path dir) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs")))
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
    return jars;
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest) || e.getName().equals("META-INF/MANIFEST.MF")) continue;
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static Set<String> frameworkAttrs(String frameworkRes) throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed: " + frameworkRes + "\n" + out);
    return Pattern.compile("android:attr/(\\w+)").matcher(out).results().map(m -> m.group(1)).collect(Collectors.toSet());
  }

  static final Pattern ANDROID_ATTR = Pattern.compile("android:(\\w+)");

  /** What aapt2 accepts and aapt v1 (API 29 framework) does not. */
  static void fixRes(Path res) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.toList(); }
    for (Path d : dirs) {
      Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
      if (v.find() && Integer.parseInt(v.group(1)) > 29) { deleteTree(d); continue; }   // API 30+ variants
      List<Path> files;
      try (Stream<Path> s = Files.list(d)) { files = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
      for (Path f : files) {
        String x = Files.readString(f), y = d.getFileName().toString().startsWith("values") ? fixValues(x) : fixXml(x);
        if (!y.equals(x)) Files.writeString(f, y);
      }
    }
  }

  static final Map<String, String> macros = new HashMap<>();
  static final Pattern MACRO = Pattern.compile("<macro name=\"(\\w+)\">([^<]*)</macro>");

  static void collectMacros(Path res) throws IOException {   // <macro> is aapt2 only: remember them, inline them
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values")).toList())
        MACRO.matcher(Files.readString(f)).results().forEach(m -> macros.put(m.group(1), m.group(2).trim()));
    }
  }

  static String inlineMacros(String x) {
    x = MACRO.matcher(x).replaceAll("");
    for (int i = 0; i < 5 && x.contains("@macro/"); i++)
      x = Pattern.compile("@macro/(\\w+)").matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), "@null")));
    return x;
  }

  static String fixValues(String x) {
    x = inlineMacros(x);
    x = x.replaceAll("<dimen name=\"(\\w+)\">([-\\d.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    x = x.replaceAll("<id name=\"(\\w+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");      // <id/> is aapt2 only
    // style items setting a framework attribute newer than API 29: drop
    x = Pattern.compile("<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>").matcher(x)
        .replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
    // declare-styleable: drop duplicate attrs; android:X newer than API 29 becomes a local attr android_X,
    // so that the R field (Styleable_android_X) that library code reads still exists
    Matcher s = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
    return s.replaceAll(r -> {
      Set<String> seen = new HashSet<>();
      Matcher at = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([\\w:]+)\"[^>]*?(/>|>.*?</attr>)").matcher(r.group());
      String body = at.replaceAll(e -> {
        String name = e.group(1);
        if (!seen.add(name)) return "";
        if (name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8)))
          return "<attr name=\"android_" + name.substring(8) + "\" format=\"string\"/>";
        if (name.startsWith("android:")) return "<attr name=\"" + name + "\"/>";   // no format on framework attrs
        return Matcher.quoteReplacement(e.group());
      });
      return Matcher.quoteReplacement(body);
    });
  }

  static String fixXml(String x) {   // layouts, drawables, colors: drop android:X="..." newer than API 29
    x = inlineMacros(x).replace("\"@id/", "\"@+id/");      // aapt v1 has no forward @id references
    return Pattern.compile("\\sandroid:(\\w+)=\"[^\"]*\"").matcher(x)
        .replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
  }

  static void deleteTree(Path p) throws IOException {
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
  }
}
